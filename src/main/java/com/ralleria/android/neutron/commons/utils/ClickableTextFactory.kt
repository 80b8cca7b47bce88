/*
 * Turns a range of text into a clickable span whose look comes from a ClickableTextStyle, and
 * exposes the same call as a CharSequence extension.
 */
package com.ralleria.android.neutron.commons.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import javax.inject.Inject

class ClickableTextFactory @Inject constructor() {

    fun createClickable(
            text: CharSequence,
            startIndex: Int,
            endIndex: Int,
            clickableTextStyle: ClickableTextStyle,
            onClick: () -> Unit
    ): CharSequence {

        // The input is copied into a new SpannableString, so the caller's text is not changed.
        val spannable = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link colour and underline, and each style field that
                // is null leaves that default in place.
                super.updateDrawState(ds)
                ds.isUnderlineText = clickableTextStyle.isUnderlined
                clickableTextStyle.typeface?.also {
                    ds.typeface = it
                }
                clickableTextStyle.color?.also {
                    ds.color = it
                }
                clickableTextStyle.size?.also {
                    ds.textSize = it
                }
            }
        }
        // The range runs from startIndex inclusive to endIndex exclusive, and text inserted at
        // either edge is not covered.
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}

/**
 * Delegates unchanged to the factory and returns a new spannable.
 */
fun CharSequence.clickable(
        factory: ClickableTextFactory,
        startIndex: Int,
        endIndex: Int,
        clickableTextStyle: ClickableTextStyle,
        onClick: () -> Unit
) =
        factory
                .createClickable(this, startIndex, endIndex, clickableTextStyle, onClick)
