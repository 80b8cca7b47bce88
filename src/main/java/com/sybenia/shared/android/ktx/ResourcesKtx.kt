/*
 * Extension functions on Resources that read colors, drawables, floats, fractions and color
 * arrays, and turn dp values or screen-width fractions into rounded pixel counts. They keep no
 * state and read the receiver's configuration or display metrics on each call.
 */
package com.sybenia.shared.android.ktx

import android.content.ContentResolver
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.FractionRes
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

private const val PARENT_BASE = 1

/**
 * A null receiver yields false.
 */
val Resources?.isLandscapeOrientation: Boolean
    get() = this?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

val Resources?.isPortraitOrientation: Boolean
    get() = this?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

fun Resources.getColorCompat(id: Int, theme: Resources.Theme? = null): Int {
    return ResourcesCompat.getColor(this, id, theme)
}

fun Resources.getDrawableCompat(id: Int, theme: Resources.Theme? = null): Drawable {
    // Throws instead of returning null when ResourcesCompat finds no drawable.
    return ResourcesCompat.getDrawable(this, id, theme) ?: throw NullPointerException()
}

fun Resources.getFloatDimension(id: Int): Float {
    val outValue = TypedValue()
    getValue(id, outValue, true)
    return outValue.float
}

fun Resources.getDrawableUri(@DrawableRes resId: Int): String {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(getResourcePackageName(resId))
        .appendPath(getResourceTypeName(resId))
        .appendPath(getResourceEntryName(resId))
        .build()
        .toString()
}

/**
 * Example: 16 dp at density 2.0 gives 32.0, rounded to 32 px.
 */
fun Resources.pxFromDp(dp: Float): Int {
    val px = dp * displayMetrics.density
    return px.roundToInt()
}

/**
 * Resources.getFloat exists from Android Q; older versions read the raw TypedValue float instead.
 */
fun Resources.getFloatCompat(@DimenRes floatResId: Int): Float =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        getFloat(floatResId)
    } else {
        val typeValue = TypedValue()
        getValue(
            floatResId,
            typeValue, true
        )
        typeValue.float
    }

fun Resources.getColorArray(@ArrayRes arrayResId: Int): IntArray {
    val ta = obtainTypedArray(arrayResId)
    try {
        return IntArray(ta.length()) { idx ->
            ta.getColor(idx, 0)
        }
    } finally {
        // Recycling in finally releases the TypedArray even if reading a color throws.
        ta.recycle()
    }
}

/**
 * Example: fraction 0.5 on a display 1080 px wide gives 540.
 */
fun Resources.fractionOfScreenWidth(@FloatRange(from = 0.0) fraction: Float): Int = displayMetrics.widthPixels.let { (fraction * it).roundToInt() }

/**
 * With base and parent base both 1, a fraction such as 25% or 25%p returns 0.25.
 */
fun Resources.getPercent(@FractionRes fractionRes: Int): Float = getFraction(fractionRes, 1, 1)

/**
 * Null or non-positive ids give 0; otherwise only plain % fractions scale by screen width, so 25%
 * on 1080 px gives 270.
 */
fun Resources.getFractionOfScreenWidth(@FractionRes fractionRes: Int?): Int = fractionRes?.forValidResourceId { resourceId ->
    getFraction(resourceId, displayMetrics.widthPixels, 1).roundToInt()
} ?: 0

// Runs the function only for a positive (valid) resource id
private fun <R> Int?.forValidResourceId(function: (resourceId: Int) -> R): R? =
    if (this != null && this > 0) function(this) else null
