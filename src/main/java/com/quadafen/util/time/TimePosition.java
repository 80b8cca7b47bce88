/*
 * Represents an offset in microseconds on a media timeline. Unlike Duration, negative values are
 * accepted. Factories convert seconds (rounded) or TimeUnit amounts to microseconds, arithmetic
 * returns new instances, and compareTo, equals and hashCode all rest on the single micros field,
 * so they agree. TimeInterval builds on add, secondsBetween and timeBetween.
 */
package com.quadafen.util.time;

import java.util.concurrent.TimeUnit;

/**
 * A point on a media timeline, kept in microseconds from the start. Positions are ordered, and
 * distances between them can be read in seconds or in any TimeUnit.
 */
public final class TimePosition implements Comparable<TimePosition> {

    public static final TimePosition ZERO = new TimePosition(0L);

    /**
     * A float divisor makes secondsBetween and toString produce float seconds; make widens it to
     * double first.
     */
    private static final float MICROS_PER_SECOND = 1_000_000f;

    private final long micros;

    private TimePosition(long micros) {
        this.micros = micros;
    }

    /** The position the given number of seconds from the start. */
    public static TimePosition make(float seconds) {
        // Multiplies in double and rounds to the nearest microsecond, so 2.5f gives 2500000.
        return new TimePosition(Math.round((double) seconds * MICROS_PER_SECOND));
    }

    public static TimePosition make(long amount, TimeUnit unit) {
        return new TimePosition(unit.toMicros(amount));
    }

    /** Same as {@link #make(float)}. */
    public static TimePosition seconds(float seconds) {
        return make(seconds);
    }

    /** The position amount later than position. */
    public static TimePosition add(TimePosition position, long amount, TimeUnit unit) {
        // The amount is converted to microseconds first, so finer units truncate: 1500 NANOSECONDS
        // adds 1 microsecond.
        return new TimePosition(position.micros + unit.toMicros(amount));
    }

    /** This position amount later. */
    public TimePosition plus(long amount, TimeUnit unit) {
        return add(this, amount, unit);
    }

    /** This position amount earlier (may fall before the start). */
    public TimePosition minus(long amount, TimeUnit unit) {
        return new TimePosition(micros - unit.toMicros(amount));
    }

    /** Seconds from start to end (negative when end is before start). */
    public static float secondsBetween(TimePosition start, TimePosition end) {
        // Float division: positions 1500000 microseconds apart give 1.5.
        return (end.micros - start.micros) / MICROS_PER_SECOND;
    }

    /** The time from start to end in unit, rounded down. */
    public static long timeBetween(TimePosition start, TimePosition end, TimeUnit unit) {
        // Positions 2700000 microseconds apart give 2 in SECONDS.
        return unit.convert(end.micros - start.micros, TimeUnit.MICROSECONDS);
    }

    public static TimePosition earlierOf(TimePosition first, TimePosition second) {
        // On a tie the first argument is returned; laterOf below does the same.
        return first.compareTo(second) <= 0 ? first : second;
    }

    public static TimePosition laterOf(TimePosition first, TimePosition second) {
        return first.compareTo(second) >= 0 ? first : second;
    }

    long inMicros() {
        return micros;
    }

    @Override
    public int compareTo(TimePosition other) {
        // Long.compare avoids the overflow that subtracting two micros values could cause.
        return Long.compare(micros, other.micros);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimePosition && ((TimePosition) other).micros == micros;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(micros);
    }

    @Override
    public String toString() {
        return "TimePosition{" + micros / MICROS_PER_SECOND + "s}";
    }
}
