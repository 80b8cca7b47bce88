package com.quadafen.playplex.utils.delegates.viewbinding

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.shared.android.ktx.getColorCompat
import com.sybenia.shared.android.ktx.getDimenCompat

/**
 * Binds any view instance of itemView.
 *
 * @receiver RecyclerView.ViewHolder
 * @param viewId Int
 * @return NamedUnsafeLazy<V>
 */
inline fun <reified V : View> RecyclerView.ViewHolder.bindView(
    @IdRes viewId: Int
): NamedUnsafeLazy<V> = namedUnsafeLazy { _, viewPropertyName ->
    @Suppress("UNCHECKED_CAST")
    findRequiredView(viewPropertyName, V::class.java, viewId)
}

/**
 * Binds any view instance of itemView and runs the **onFoundView lambda** the first
 * time the view property is accessed.
 *
 * @receiver RecyclerView.ViewHolder
 * @param viewId Int
 * @param onFoundView (V) -> Unit
 * @return NamedUnsafeLazy<V>
 */
inline fun <reified V : View> RecyclerView.ViewHolder.bindView(
    @IdRes viewId: Int,
    crossinline onFoundView: (V) -> Unit
): NamedUnsafeLazy<V> = namedUnsafeLazy { _, viewPropertyName ->
    @Suppress("UNCHECKED_CAST")
    val view = findRequiredView<V>(viewPropertyName, V::class.java, viewId)
    // The callback runs before the view is handed back, so any setup it does is already in place
    // when the property first returns.
    onFoundView(view)
    // The initializer must yield the view, not the Unit that the callback returns.
    return@namedUnsafeLazy view
}

/**
 * Finds any view instance of itemView. Allows null.
 *
 * @receiver RecyclerView.ViewHolder
 * @param viewId Int
 * @return NamedUnsafeLazy<V?>
 */
inline fun <reified V : View> RecyclerView.ViewHolder.bindOptionalView(
    @IdRes viewId: Int
): NamedUnsafeLazy<V?> = namedUnsafeLazy { _, viewPropertyName ->
    @Suppress("UNCHECKED_CAST")
    findOptionalView(viewPropertyName, V::class.java, viewId)
}

/**
 * Find any view of itemView and runs the **onFoundView lambda** the first time the view property
 * is accessed. Allows null.
 *
 * @receiver RecyclerView.ViewHolder
 * @param viewId Int
 * @param onFoundView (V?) -> Unit
 * @return NamedUnsafeLazy<V?>
 */
inline fun <reified V : View> RecyclerView.ViewHolder.bindOptionalView(
    @IdRes viewId: Int,
    crossinline onFoundView: (V?) -> Unit
): NamedUnsafeLazy<V?> = namedUnsafeLazy { _, viewPropertyName ->
    @Suppress("UNCHECKED_CAST")
    findOptionalView<V?>(viewPropertyName, V::class.java, viewId)?.also { onFoundView(it) }
}

/** Looks up the view in itemView and lets the validator fail when it is missing. */
@PublishedApi
internal fun <V : View?> RecyclerView.ViewHolder.findRequiredView(
    viewPropertyName: String,
    viewClass: Class<*>,
    @IdRes viewId: Int
): V {
    // The lookup goes to the validator as a lambda, along with the property name and the expected
    // class.
    return FindViewValidator.findRequired(
        viewHost = this,
        viewPropertyName = viewPropertyName,
        viewClass = viewClass
    ) {
        // Only itemView's hierarchy is searched, so viewId must belong to this holder's layout and
        // not to the RecyclerView or its parent.
        itemView.findNullableView(viewId)
    }
}

/** Looks up the view in itemView; the validator decides how a missing view is handled. */
@PublishedApi
internal fun <V : View?> RecyclerView.ViewHolder.findOptionalView(
    viewPropertyName: String,
    viewClass: Class<*>,
    @IdRes viewId: Int
): V? {
    // This goes through the same validator as the required lookup, but through its optional path,
    // so a missing view can come back as null.
    return FindViewValidator.findOptional(
        viewHost = this,
        viewPropertyName = viewPropertyName,
        viewClass = viewClass
    ) {
        // Only itemView is searched, as in findRequiredView.
        itemView.findNullableView(viewId)
    }
}

/**
 * Finds any color of itemView. Does not allow a null return.
 *
 * @receiver RecyclerView.ViewHolder
 * @param colorId Int
 * @return NamedUnsafeLazy<Int>
 */
fun RecyclerView.ViewHolder.bindColor(
    @ColorRes colorId: Int
): NamedUnsafeLazy<Int> = namedUnsafeLazy { _, colorPropertyName ->
    FindColorValidator.findRequired(this, colorId, colorPropertyName) { findColor(colorId) }
}

/**
 * Finds any color of itemView. Allows a null return.
 *
 * @receiver RecyclerView.ViewHolder
 * @param colorId Int
 * @return NamedUnsafeLazy<Int?>
 */
fun RecyclerView.ViewHolder.bindOptionalColor(
    @ColorRes colorId: Int
): NamedUnsafeLazy<Int?> = namedUnsafeLazy { _, colorPropertyName ->
    FindColorValidator.findOptional(this, colorId, colorPropertyName) { findColor(colorId) }
}

/**
 * The color is looked up through itemView's context when the property is first read, not when it
 * is declared.
 */
@ColorInt
private fun RecyclerView.ViewHolder.findColor(@ColorRes colorId: Int) =
    itemView.context.getColorCompat(colorId)

/**
 * Finds any dimen of itemView. Does not allow a null return.
 *
 * @receiver RecyclerView.ViewHolder
 * @param dimenId Int
 * @return NamedUnsafeLazy<Int>
 */
fun RecyclerView.ViewHolder.bindDimen(
    @DimenRes dimenId: Int
): NamedUnsafeLazy<Int> = namedUnsafeLazy { _, dimenPropertyName ->
    FindDimenValidator.findRequired(this, dimenId, dimenPropertyName) { findDimen(dimenId) }
}

/**
 * Finds any dimen of itemView. Allows a null return.
 *
 * @receiver RecyclerView.ViewHolder
 * @param dimenId Int
 * @return NamedUnsafeLazy<Int?>
 */
fun RecyclerView.ViewHolder.bindOptionalDimen(
    @DimenRes dimenId: Int
): NamedUnsafeLazy<Int?> = namedUnsafeLazy { _, dimenPropertyName ->
    FindDimenValidator.findOptional(this, dimenId, dimenPropertyName) { findDimen(dimenId) }
}

/**
 * Like findColor, this is resolved through itemView's context and gives the Int that the dimen
 * bindings expose.
 */
private fun RecyclerView.ViewHolder.findDimen(@DimenRes dimenId: Int) =
    itemView.context.getDimenCompat(dimenId)
