/*
 * Wraps text in a single character span that applies a DecorableTextStyle's underline,
 * strike-through, font, color and size to the whole string when it is drawn.
 */
package com.ralleria.android.neutron.commons.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class DecorableTextBuilder {
    fun build(
        context: Context,
        text: CharSequence,
        decorableTextStyle: DecorableTextStyle
    ): CharSequence {
        val spannableString = SpannableString(text)
        spannableString.setSpan(object : CharacterStyle() {
            // Runs on each draw, so the style's resources are resolved every time, not once.
            override fun updateDrawState(tp: TextPaint) {
                with(decorableTextStyle) {
                    tp.isUnderlineText = isUnderlineText
                    tp.isStrikeThruText = isStrikeThruText
                    // A null font, color or size leaves the paint's current value. The two flags
                    // are always set.
                    font?.let { tp.typeface = ResourcesCompat.getFont(context, it) }
                    color?.let { tp.color = ContextCompat.getColor(context, it) }
                    size?.let { tp.textSize = context.resources.getDimension(it) }
                }
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
