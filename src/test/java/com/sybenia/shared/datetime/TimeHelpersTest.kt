/*
 * Checks a stopwatch that reads the time from a lambda the test advances by hand, the unit
 * conversions, and a map of string replacements applied in order.
 */
package com.sybenia.shared.datetime

import com.sybenia.shared.core.replace
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeHelpersTest {

    @Test
    fun stopwatchAddsUpOnlyTheRunningStretches() {
        var now = 1_000L
        val watch = Stopwatch { now }

        watch.start(); now += 300; watch.stop()
        now += 5_000 // stopped: not counted
        watch.start(); now += 200
        watch.start(); now += 100 // a second start keeps the first one

        // The total is 300 from the first run plus 300 from the second, which is timed from its
        // first start.
        assertEquals(600L, watch.elapsedInMillis())
        watch.stop()
        watch.reset()
        assertEquals(0L, watch.elapsedInMillis())
    }

    @Test
    fun conversionsBetweenMillisSecondsAndMinutes() {
        assertEquals(1.5, TimeConverter.convertMillisToMinutes(90_000), 0.0)
        // Fractions are cut toward zero: 1000.9 ms gives 1000, not 1001, and -1000.9 ms gives
        // -1000.
        assertEquals(1000L, TimeConverter.convertSecondsToMillis(1.0009))
        assertEquals(-1000L, TimeConverter.convertSecondsToMillis(-1.0009))
        assertEquals(7000L, TimeConverter.convertSecondsToMillis(7L))
    }

    @Test
    fun replacementsRunInOrderOnTheGrowingResult() {
        // The rule a→b turns "a b" into "b b" before the rule b→c runs, which gives "c c".
        assertEquals("c c", "a b".replace(linkedMapOf("a" to "b", "b" to "c")))
    }
}
