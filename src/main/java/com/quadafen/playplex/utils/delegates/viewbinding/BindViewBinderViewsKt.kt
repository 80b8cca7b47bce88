/*
 * Extension functions that let a ViewBinder declare views, colors and dimensions as lazy property
 * delegates, and register each delegate with the binder. On first read, namedUnsafeLazy supplies
 * the property name. A Find*Validator then checks the lookup, which reads the binder's
 * boundRootView. Any delegate read before a root view is bound throws
 * ViewHierarchyNotYetCreatedException, so reads must wait until the hierarchy exists.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import com.sybenia.shared.android.ktx.getColorCompat
import com.sybenia.shared.android.ktx.getDimenCompat

/**
 * The lookup runs inside the delegate's initializer, not at declaration, so declaring the property
 * before the view exists is fine. The property name and reified class go to the validator with it.
 */
inline fun <reified V : View> ViewBinder.bindView(@IdRes viewId: Int) = namedUnsafeLazy<V> { _, viewPropertyName ->
    findRequiredView(viewPropertyName, viewId, V::class.java)
}
    .also { registerLazyViewBinderProperty(it) }

inline fun <reified V : View> ViewBinder.bindView(
    @IdRes viewId: Int,
    noinline onFoundView: V.() -> Unit
) = namedUnsafeLazy<V> { _, viewPropertyName ->
    val view = findRequiredView<V>(viewPropertyName, viewId, V::class.java)
    // The configuration block runs inside the same initializer, just before the view is returned,
    // so it is tied to the first read.
    onFoundView(view)
    view
}
    .also { registerLazyViewBinderProperty(it) }

inline fun <reified V : View> ViewBinder.bindOptionalView(@IdRes viewId: Int) = namedUnsafeLazy<V?> { _, viewPropertyName ->
    findOptionalView(viewPropertyName, viewId, V::class.java)
}
    .also { registerLazyViewBinderProperty(it) }

inline fun <reified V : View> ViewBinder.bindOptionalView(
    @IdRes viewId: Int,
    noinline onFoundView: V.() -> Unit
) = namedUnsafeLazy<V?> { _, viewPropertyName ->
    val view = findOptionalView<V>(viewPropertyName, viewId, V::class.java)
    // A null optional lookup skips the block, and the delegate yields null.
    view?.onFoundView()
    view
}
    .also { registerLazyViewBinderProperty(it) }

/**
 * Inside this non-inline function V is erased, so only viewClass reaches the validator. The cast
 * to V is not checked at runtime here.
 */
fun <V : View> ViewBinder.findRequiredView(viewPropertyName: String, @IdRes viewId: Int, viewClass: Class<*>): V =
    FindViewValidator.findRequired(this, viewPropertyName, viewClass) { findView(viewId) } as V

fun <V : View> ViewBinder.findOptionalView(viewPropertyName: String, @IdRes viewId: Int, viewClass: Class<*>): V? =
    FindViewValidator.findOptional(this, viewPropertyName, viewClass) { findView(viewId) } as V?

/**
 * If the applied view is not yet created - this will throw an [ViewHierarchyNotYetCreatedException].
 */
@MainThread
private fun ViewBinder.findView(@IdRes viewId: Int): View? {
    // Throwing here keeps a missing hierarchy distinct from a missing id, which findNullableView
    // may report as null.
    val boundRootView = boundRootView ?: throw ViewHierarchyNotYetCreatedException(this)
    return boundRootView.findNullableView(viewId)
}

/**
 * The validator receives the color resource id and the property name, and findColor produces the
 * value.
 */
fun ViewBinder.bindColor(@ColorRes colorId: Int) = namedUnsafeLazy { _, colorPropertyName ->
    FindColorValidator.findRequired(this, colorId, colorPropertyName) {
        findColor(colorId)
    }
}
    .also { registerLazyViewBinderProperty(it) }

fun ViewBinder.bindOptionalColor(@ColorRes colorId: Int) = namedUnsafeLazy { _, colorPropertyName ->
    FindColorValidator.findOptional(this, colorId, colorPropertyName) {
        findColor(colorId)
    }
}
    .also { registerLazyViewBinderProperty(it) }

/**
 * If the applied view is not yet created - this will throw an [ViewHierarchyNotYetCreatedException].
 */
@MainThread
fun ViewBinder.findColor(@ColorRes colorId: Int): Int {
    // The color is resolved through the bound root view's context, so the root view must be set
    // first.
    val viewBinderRootView = boundRootView ?: throw ViewHierarchyNotYetCreatedException(this)
    return viewBinderRootView.context.getColorCompat(colorId)
}

/**
 * The dimension counterpart of bindColor, with findDimen producing the value.
 */
fun ViewBinder.bindDimen(@DimenRes dimenId: Int) = namedUnsafeLazy { _, dimenPropertyName ->
    FindDimenValidator.findRequired(this, dimenId, dimenPropertyName) {
        findDimen(dimenId)
    }
}
    .also { registerLazyViewBinderProperty(it) }

fun ViewBinder.bindOptionalDimen(@DimenRes dimenId: Int) = namedUnsafeLazy { _, dimenPropertyName ->
    FindDimenValidator.findOptional(this, dimenId, dimenPropertyName) {
        findDimen(dimenId)
    }
}
    .also { registerLazyViewBinderProperty(it) }

/**
 * If the applied view is not yet created - this will throw an [ViewHierarchyNotYetCreatedException].
 */
@MainThread
fun ViewBinder.findDimen(@DimenRes dimenId: Int): Int {
    val viewBinderRootView = boundRootView ?: throw ViewHierarchyNotYetCreatedException(this)
    // getDimenCompat returns an Int here, not a float dimension.
    return viewBinderRootView.context.getDimenCompat(dimenId)
}
