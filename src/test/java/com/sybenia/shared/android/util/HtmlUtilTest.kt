/*
 * Checks, under Robolectric so that real Android text classes run, two things: parsing HTML out of
 * text that already has styling keeps an existing span on the same words, with its flags; and
 * slashes are bound to their neighbours by word joiners, so a line cannot break around them.
 */
package com.sybenia.shared.android.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlUtilTest {

    @Test
    fun htmlIsParsedAndExistingSpansStayOnTheirText() {
        val source = SpannableString("Read <b>the</b> terms")
        val colour = ForegroundColorSpan(0xFF00FF00.toInt())
        // "terms" at 16..21 in the markup
        source.setSpan(colour, 16, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val result = source.fromHtmlPreservingSpans()

        assertEquals("Read the terms", result.toString())
        val bold = result.getSpans(0, result.length, StyleSpan::class.java).single()
        assertEquals("the", result.subSequence(result.getSpanStart(bold), result.getSpanEnd(bold)).toString())
        // After parsing, "terms" sits at 9..14, so the span must shift back by the 7 characters of
        // <b> and </b>.
        assertEquals("terms", result.subSequence(result.getSpanStart(colour), result.getSpanEnd(colour)).toString())
        assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, result.getSpanFlags(colour))
    }

    @Test
    fun slashesAreJoinedToTheirNeighbours() {
        val shown = NonBreakingSlashTransformationMethod().getTransformation("TV/Movies", null)
        assertEquals("TV\u2060/\u2060Movies", shown.toString())
    }
}
