/*
 * Provides property delegates on a View that find child views by id and read color and dimension
 * resources. Each bind function gives namedUnsafeLazy an initializer that receives the property
 * name. The initializer passes the host view and that name to a validator (FindViewValidator,
 * FindColorValidator or FindDimenValidator) together with a finder lambda. Required variants
 * return a non-null value, while optional variants may yield null.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.IdRes
import com.sybenia.shared.android.ktx.getColorCompat
import com.sybenia.shared.android.ktx.getDimenCompat

inline fun <reified V : View> View.bindView(@IdRes viewId: Int): NamedUnsafeLazy<V> = namedUnsafeLazy { _, viewPropertyName ->
    findRequiredView(viewPropertyName, V::class.java, viewId)
}

/**
 * The onFoundView callback receives the found view, and the same view is then returned as the
 * property value.
 */
inline fun <reified V : View> View.bindView(@IdRes viewId: Int, noinline onFoundView: (V) -> Unit): NamedUnsafeLazy<V> = namedUnsafeLazy { _, viewPropertyName ->
    findRequiredView<V>(viewPropertyName, V::class.java, viewId).also(onFoundView)
}

inline fun <reified V : View> View.bindOptionalView(@IdRes viewId: Int): NamedUnsafeLazy<V?> = namedUnsafeLazy { _, viewPropertyName ->
    findOptionalView(viewPropertyName, V::class.java, viewId)
}

/**
 * The callback is skipped when the optional lookup yields null.
 */
inline fun <reified V : View> View.bindOptionalView(@IdRes viewId: Int, noinline onFoundView: (V) -> Unit): NamedUnsafeLazy<V?> = namedUnsafeLazy { _, viewPropertyName ->
    findOptionalView<V>(viewPropertyName, V::class.java, viewId).also { it?.let(onFoundView) }
}

/**
 * V is a generic type, so the cast to V is unchecked at runtime. A wrong type surfaces later,
 * where the caller uses the result as a concrete class.
 */
fun <V : View> View.findRequiredView(viewPropertyName: String, viewClass: Class<*>, viewId: Int): V {
    @Suppress("UNCHECKED_CAST")
    return FindViewValidator.findRequired(this, viewPropertyName, viewClass) { findNullableView(viewId) }
            as V
}

fun <V : View> View.findOptionalView(viewPropertyName: String, viewClass: Class<*>, viewId: Int): V? {
    @Suppress("UNCHECKED_CAST")
    return FindViewValidator.findOptional(this, viewPropertyName, viewClass) { findNullableView(viewId) }
            as V?
}

/**
 * findViewById searches this view and its descendants and returns null when no view has that id.
 */
fun View.findNullableView(@IdRes viewId: Int): View? = findViewById(viewId)

/**
 * The color is read inside the validator's lambda so the validator can catch a missing resource
 * and decide between null and an exception.
 */
fun View.bindColor(@ColorRes colorId: Int): NamedUnsafeLazy<Int> = namedUnsafeLazy { _, colorPropertyName ->
    FindColorValidator.findRequired(this, colorId, colorPropertyName) {
        findColor(colorId)
    }
}

fun View.bindOptionalColor(@ColorRes colorId: Int): NamedUnsafeLazy<Int?> = namedUnsafeLazy { _, colorPropertyName ->
    FindColorValidator.findOptional(this, colorId, colorPropertyName) {
        findColor(colorId)
    }
}

@ColorInt
@SuppressLint("ResourceType")
private fun View.findColor(@ColorRes colorId: Int): Int = context.getColorCompat(colorId)

/**
 * Same pattern as bindColor, but through FindDimenValidator and getDimenCompat, yielding an Int
 * dimension.
 */
fun View.bindDimen(@DimenRes dimenId: Int): NamedUnsafeLazy<Int> = namedUnsafeLazy { _, dimenPropertyName ->
    FindDimenValidator.findRequired(this, dimenId, dimenPropertyName) {
        findDimen(dimenId)
    }
}

fun View.bindOptionalDimen(@DimenRes dimenId: Int): NamedUnsafeLazy<Int?> = namedUnsafeLazy { _, dimenPropertyName ->
    FindDimenValidator.findOptional(this, dimenId, dimenPropertyName) {
        findDimen(dimenId)
    }
}

@Dimension
private fun View.findDimen(@DimenRes dimenId: Int): Int = context.getDimenCompat(dimenId)
