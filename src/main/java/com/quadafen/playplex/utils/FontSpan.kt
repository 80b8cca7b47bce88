/*
 * Span that replaces the paint's typeface with the given font for both measuring and drawing,
 * keeping the current style.
 */
package com.quadafen.playplex.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontSpan(private val font: Typeface?) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        updateTypeface(textPaint)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        updateTypeface(textPaint)
    }

    private fun updateTypeface(textPaint: TextPaint) {
        // A null font leaves the paint unchanged.
        val font = font ?: return
        // Reuses the current style, so bold text stays bold in the new font; with no typeface,
        // style 0 (normal) applies.
        textPaint.typeface = Typeface.create(font, textPaint.typeface?.style ?: 0)
    }
}
