/*
 * Wraps an Android Resources instance behind instance methods, forwarding most calls to extension
 * helpers from a shared ktx library and the rest straight to Resources. It keeps no state beyond
 * the held Resources.
 */
package com.ralleria.android.neutron.commons

import android.content.res.Resources

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FractionRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

import com.sybenia.shared.android.ktx.fractionOfScreenWidth
import com.sybenia.shared.android.ktx.getColorCompat
import com.sybenia.shared.android.ktx.getFloatCompat
import com.sybenia.shared.android.ktx.getFractionOfScreenWidth
import com.sybenia.shared.android.ktx.getPercent

class ResourcesWrapper(private val resources: Resources) {

    fun getFractionOfScreenWidth(@FractionRes fractionResId: Int): Int {
        return resources.getFractionOfScreenWidth(fractionResId)
    }

    /**
     * Takes the fraction as a raw float instead of a resource id; the two overloads call different
     * helpers.
     */
    fun getFractionOfScreenWidth(fraction: Float): Int {
        return resources.fractionOfScreenWidth(fraction)
    }

    fun getPercent(@FractionRes fractionResId: Int): Float {
        return resources.getPercent(fractionResId)
    }

    fun getInteger(@IntegerRes intResId: Int): Int {
        return resources.getInteger(intResId)
    }

    fun getFloat(@FractionRes floatResId: Int): Float {
        return resources.getFloatCompat(floatResId)
    }

    /**
     * Returns the dimension as whole pixels, because Resources.getDimensionPixelSize rounds the
     * value and keeps any non-zero size at one pixel or more.
     */
    fun getSizeInPx(@DimenRes dimenResId: Int): Int {
        return resources.getDimensionPixelSize(dimenResId)
    }

    fun getString(
        @StringRes stringId: Int,
        vararg formatArgs: Any?
    ): String {
        return resources.getString(stringId, *formatArgs)
    }

    @ColorInt
    fun getColor(@ColorRes colorResId: Int): Int {
        return resources.getColorCompat(colorResId)
    }
}
