/*
 * Checks the arithmetic of TimePosition and TimeInterval. Positions are made from float seconds or
 * from a count in a TimeUnit, and the tests cover signed distances between them, ordering, and
 * half-open intervals built from a start plus a duration, a length or an end. Positions made by
 * either route must compare equal when they mark the same instant, and building an interval must
 * refuse an end that comes before the start.
 */
package com.quadafen.util.time

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class TimePositionTest {

    @Test
    fun distancesBetweenPositions() {
        val start = TimePosition.make(1.5f)
        val end = TimePosition.make(4_000, TimeUnit.MILLISECONDS)
        // Distances are signed by argument order: 4.0 minus 1.5 gives 2.5, and swapping the
        // arguments gives -2.5.
        assertEquals(2.5f, TimePosition.secondsBetween(start, end), 0.0001f)
        assertEquals(-2.5f, TimePosition.secondsBetween(end, start), 0.0001f)
        assertEquals(2_500L, TimePosition.timeBetween(start, end, TimeUnit.MILLISECONDS))
        // whole units only: 2.5 s is 2 s
        assertEquals(2L, TimePosition.timeBetween(start, end, TimeUnit.SECONDS))
        // Adding 2500 ms to the 1.5 s start must land exactly on the position made from 4000 ms,
        // so equality holds across the two factory methods.
        assertEquals(end, TimePosition.add(start, 2_500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun earlierAndLaterOf() {
        val a = TimePosition.make(1f)
        val b = TimePosition.make(2f)
        // This uses assertSame, not assertEquals, because earlierOf and laterOf must return one of
        // their own arguments rather than a new position.
        assertSame(a, TimePosition.earlierOf(b, a))
        assertSame(b, TimePosition.laterOf(a, b))
        assertTrue(a < b)
    }

    @Test
    fun intervalIncludesItsStartAndExcludesItsEnd() {
        // A 10 s start with a 5 s duration spans [10, 15): the start lies inside, and 15 is the
        // first instant outside.
        val interval = TimeInterval.make(TimePosition.make(10f), Duration.matching(5f))
        assertTrue(interval.contains(TimePosition.make(10f)))
        assertTrue(interval.contains(TimePosition.make(14.9f)))
        assertFalse(interval.contains(TimePosition.make(15f)))
        assertFalse(interval.contains(TimePosition.make(9.9f)))
        assertEquals(5f, interval.durationInSeconds(), 0.0001f)
        assertEquals(5_000L, interval.durationIn(TimeUnit.MILLISECONDS))
    }

    @Test
    fun intervalsMadeInDifferentWaysAgree() {
        val start = TimePosition.make(2f)
        val bySeconds = TimeInterval.make(start, 3f)
        val byUnit = TimeInterval.make(start, 3_000, TimeUnit.MILLISECONDS)
        val byEnd = TimeInterval.make(start, TimePosition.make(5f))
        assertEquals(byEnd, bySeconds)
        assertEquals(byEnd, byUnit)
    }

    @Test
    fun intervalOfSecondsKeepsAStartThatAFloatCannotHold() {
        // an hour and a millisecond: as float seconds it rounds below its microseconds
        val start = TimePosition.make(3_600_001, TimeUnit.MILLISECONDS)
        // A zero-length interval must end exactly at its start, so the end cannot be recomputed
        // through float seconds; the next line also requires 2f seconds to match 2000 ms from the
        // same start.
        assertEquals(start, TimeInterval.make(start, 0f).end)
        assertEquals(TimeInterval.make(start, 2_000, TimeUnit.MILLISECONDS), TimeInterval.make(start, 2f))
    }

    @Test(expected = IllegalArgumentException::class)
    fun intervalCannotEndBeforeItStarts() {
        // The 4 s end lies before the 5 s start, so make must throw IllegalArgumentException
        // rather than build a negative interval.
        TimeInterval.make(TimePosition.make(5f), TimePosition.make(4f))
    }
}
