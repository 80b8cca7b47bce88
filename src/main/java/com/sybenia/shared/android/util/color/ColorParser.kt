/*
 * Converts a color string into a color int, logging the exception and returning the caller's
 * fallback when Color.parseColor rejects it.
 */
package com.sybenia.shared.android.util.color

import android.graphics.Color
import android.util.Log
import androidx.annotation.ColorInt

class ColorParser {
    fun parse(colorHex: String, @ColorInt fallbackColor: Int): Int {
        return try {
            Color.parseColor(colorHex)
        } catch (e: Exception) {
            Log.d("ColorParser", "Unable to parse $colorHex color", e)
            fallbackColor
        }
    }
}
