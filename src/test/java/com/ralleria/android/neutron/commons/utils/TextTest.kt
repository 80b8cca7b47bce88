/*
 * Checks Text templates. Every {key} placeholder is replaced by its value's resolved text,
 * wherever it occurs. A placeholder with no value ends in IllegalArgumentException, and a value is
 * not scanned again for placeholders. Spans on a Spanned template survive filling.
 * DurationFormatter's labels come from string resources filled the same way.
 */
package com.ralleria.android.neutron.commons.utils

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.ralleria.android.neutron.commons.R
import com.ralleria.android.neutron.commons.ui.DurationFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextTest {

    private val resources: Resources = org.robolectric.RuntimeEnvironment.getApplication().resources

    @Test
    fun everyPlaceholderOccurrenceIsReplaced() {
        // "name" occurs twice, and both occurrences must be filled, not just the first.
        val text = Text.of("{name} met {other}, then {name} left", mapOf("name" to Text.of("Ann"), "other" to Text.of("Bo")))

        assertEquals("Ann met Bo, then Ann left", text.get(resources).toString())
    }

    @Test(expected = IllegalArgumentException::class)
    fun aPlaceholderLeftWithoutValueFails() {
        // {name} alone could be filled, so the expected exception comes from {missing}, which has
        // no entry in the map.
        Text.of("{name} and {missing}", mapOf("name" to Text.of("Ann"))).get(resources)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aValueHoldingItsOwnPlaceholderIsNotReplacedAgainAndFailsTheCheck() {
        // Must end (no endless replacing) and then report the brace that came in with the value.
        Text.of("{a}", mapOf("a" to Text.of("{a}!"))).get(resources)
    }

    @Test
    fun aSpannedTemplateKeepsItsSpans() {
        val template = SpannableString("Hello {name}").apply {
            // Bold covers indexes 0 to 5, which is "Hello". The placeholder starts after it, so
            // filling it must leave the span at 0 to 5.
            setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val result = Text.of(template, mapOf("name" to Text.of("Ann"))).get(resources)

        assertEquals("Hello Ann", result.toString())
        assertTrue(result is Spanned)
        val spans = (result as Spanned).getSpans(0, result.length, StyleSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(0, result.getSpanStart(spans[0]))
        assertEquals(5, result.getSpanEnd(spans[0]))
    }

    @Test
    fun resourceTemplatesAreFilledThroughTheDurationLabels() {
        // Each expected string is built by filling the raw resource, so the test does not depend
        // on the labels' wording. 90 minutes is 5,400,000 ms and gives 1 hour and 30 minutes; 120
        // minutes is a whole 2 hours, so only the hours label is used; 0 ms falls to the minutes
        // label with 0.
        assertEquals(resources.getString(R.string.commons_hours_and_minutes_label).replace("{hours}", "1").replace("{minutes}", "30"),
            DurationFormatter.formatToHoursAndMinutesLabel(90 * 60_000L).get(resources).toString())
        assertEquals(resources.getString(R.string.commons_hours_label).replace("{hours}", "2"),
            DurationFormatter.formatToHoursAndMinutesLabel(120 * 60_000L).get(resources).toString())
        assertEquals(resources.getString(R.string.commons_minutes_label).replace("{minutes}", "0"),
            DurationFormatter.formatToHoursAndMinutesLabel(0L).get(resources).toString())
    }
}
