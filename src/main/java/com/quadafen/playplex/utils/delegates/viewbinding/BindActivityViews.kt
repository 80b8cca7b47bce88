package com.quadafen.playplex.utils.delegates.viewbinding

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import com.sybenia.shared.android.ktx.getColorCompat
import com.sybenia.shared.android.ktx.getDimenCompat

/**
 * Returns a property delegate to access a [View] with given [viewId] by id contained in given [Activity].
 */
inline fun <reified V : View> Activity.bindView(@IdRes viewId: Int): NamedUnsafeLazy<V> {
    // The lookup runs on first property access, not at declaration, so these delegates can be
    // declared as fields before the layout is set.
    return namedUnsafeLazy { _, viewPropertyName ->
        findRequiredView(viewPropertyName, V::class.java, viewId)
    }
}

/**
 * Returns a property delegate to access a [View] with given [viewId] by id contained in given [Activity].
 *
 * [onFoundView] is invoked when View is found on first access.
 */
inline fun <reified V : View> Activity.bindView(
    @IdRes viewId: Int,
    noinline onFoundView: (V) -> Unit
): NamedUnsafeLazy<V> {
    return namedUnsafeLazy { _, viewPropertyName ->
        findRequiredView<V>(viewPropertyName, V::class.java, viewId).apply {
            // Runs once, inside the lazy initializer, before the view is returned to the first
            // caller.
            onFoundView(this)
        }
    }
}

/**
 * Returns a property delegate to access an [View] with given [viewId] by id contained in given [Activity].
 * The delegate will just return null if view is missing.
 */
inline fun <reified V : View> Activity.bindOptionalView(@IdRes viewId: Int): NamedUnsafeLazy<V?> {
    return namedUnsafeLazy { _, viewPropertyName ->
        findOptionalView(viewPropertyName, V::class.java, viewId)
    }
}

/**
 * Returns a property delegate to access an [View] with given [viewId] by id contained in given [Activity].
 * The delegate will just return null if view is missing.
 *
 * [onFoundView] is invoked when View is found on first access.
 */
inline fun <reified V : View> Activity.bindOptionalView(
    @IdRes viewId: Int,
    noinline onFoundView: (V) -> Unit
): NamedUnsafeLazy<V?> {
    return namedUnsafeLazy { _, viewPropertyName ->
        findOptionalView<V>(viewPropertyName, V::class.java, viewId)?.apply {
            // Skipped when the view is missing, so the callback always receives a non-null view.
            onFoundView(this)
        }
    }
}

fun <V : View> Activity.findRequiredView(
    viewPropertyName: String,
    viewClass: Class<*>,
    @IdRes viewId: Int,
): V {
    // The cast to V is unchecked because V is not reified here. A view of the wrong type fails at
    // the caller's use site, not at this line.
    return FindViewValidator.findRequired(this, viewPropertyName, viewClass) {
        findNullableView(viewId)
    } as V
}

fun <V : View> Activity.findOptionalView(
    viewPropertyName: String,
    viewClass: Class<*>,
    @IdRes viewId: Int
): V? {
    return FindViewValidator.findOptional(this, viewPropertyName, viewClass) {
        findNullableView(viewId)
    } as V?
}

fun Activity.findNullableView(@IdRes viewId: Int): View? {
    // Checked before every lookup so that access before setContentView throws instead of returning
    // null. Otherwise an optional binding would report a real view as absent.
    throwIfCalledTooEarly()
    return findViewById(viewId)
}

fun Activity.throwIfCalledTooEarly() {
    // Window is checked first so the content lookup never runs on an activity without a window.
    // Either condition failing means setContentView has not yet built the hierarchy.
    if (window == null || findViewById<View>(android.R.id.content) == null) {
        throw ViewHierarchyNotYetCreatedException(this)
    }
}

/**
 * Returns the top-level view of an activity created with the XML layout.
 *
 * Throws a [ViewHierarchyNotYetCreatedException] if the [findViewById] is called before [setContentView].
 */
val Activity.contentView: View
    get() {
        // findNullableView already throws when the content view is missing. The elvis turns the
        // nullable result into a non-null View.
        return findNullableView(android.R.id.content)
            ?: throw ViewHierarchyNotYetCreatedException(this)
    }

/**
 * Returns Property delegate to access to an [Activity] color by [colorId].
 * Invokes [getColorCompat] under the hood.
 */
fun Activity.bindColor(@ColorRes colorId: Int): NamedUnsafeLazy<Int> {
    return namedUnsafeLazy { _, colorPropertyName ->
        FindColorValidator.findRequired(this, colorId, colorPropertyName) {
            getColorCompat(colorId)
        }
    }
}

/**
 * Returns Property delegate to access to an [Activity] color by [colorId].
 * Invokes [getColorCompat] under the hood.
 */
fun Activity.bindOptionalColor(@ColorRes colorId: Int): NamedUnsafeLazy<Int?> {
    return namedUnsafeLazy { _, colorPropertyName ->
        FindColorValidator.findOptional(this, colorId, colorPropertyName) {
            getColorCompat(colorId)
        }
    }
}

/**
 * Returns Property delegate to access to an [Activity] dimension by [dimenId].
 * Invokes [getDimenCompat] under the hood.
 */
fun Activity.bindDimen(@DimenRes dimenId: Int): NamedUnsafeLazy<Int> {
    return namedUnsafeLazy { _, dimenPropertyName ->
        FindDimenValidator.findRequired(this, dimenId, dimenPropertyName) {
            getDimenCompat(dimenId)
        }
    }
}

/**
 * Returns Property delegate to access to an [Activity] dimension by [dimenId].
 * Invokes [getDimenCompat] under the hood.
 */
fun Activity.bindOptionalDimen(@DimenRes dimenId: Int): NamedUnsafeLazy<Int?> {
    return namedUnsafeLazy { _, dimenPropertyName ->
        FindDimenValidator.findOptional(this, dimenId, dimenPropertyName) {
            getDimenCompat(dimenId)
        }
    }
}
