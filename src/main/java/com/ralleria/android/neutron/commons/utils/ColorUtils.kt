/*
 * Injectable singleton that exposes colour helpers as instance methods.
 */
package com.ralleria.android.neutron.commons.utils

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.sybenia.shared.android.ktx.getColorCompat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ColorUtils @Inject constructor() {

    fun isLight(color: Int): Boolean {
        return isColorLight(color)
    }

    fun parseColor(colorString: String): Int {
        // Throws IllegalArgumentException for strings that Color cannot parse.
        return Color.parseColor(colorString)
    }

    @ColorInt
    fun getColorCompat(context: Context, @ColorRes color: Int): Int {
        return context.getColorCompat(color)
    }
}
