/*
 * Models a half-open span between two TimePositions. Construction checks that both exist and that
 * end is not before start, so a zero-length interval is allowed but contains nothing. Every make
 * overload funnels through the constructor, turning a duration into an end position with
 * TimePosition.add in microseconds. The duration queries delegate to TimePosition's distance
 * helpers.
 */
package com.quadafen.util.time;

import java.util.concurrent.TimeUnit;

/**
 * The part of a media timeline from start (included) to end (excluded).
 */
public final class TimeInterval {

    public final TimePosition start;
    public final TimePosition end;

    private TimeInterval(TimePosition start, TimePosition end) {
        if (start == null || end == null) throw new IllegalArgumentException("start and end must not be null");
        // Equal start and end pass this check; a negative duration given to make fails here.
        if (end.compareTo(start) < 0) throw new IllegalArgumentException("end " + end + " is before start " + start);
        this.start = start;
        this.end = end;
    }

    public static TimeInterval make(TimePosition start, TimePosition end) {
        return new TimeInterval(start, end);
    }

    /** The interval of durationInSeconds from start. */
    public static TimeInterval make(TimePosition start, float durationInSeconds) {
        // The float is multiplied in double and rounded, so 0.25f becomes 250000 microseconds.
        return make(start, Math.round(durationInSeconds * 1_000_000.0), TimeUnit.MICROSECONDS);
    }

    public static TimeInterval make(TimePosition start, long duration, TimeUnit unit) {
        return new TimeInterval(start, TimePosition.add(start, duration, unit));
    }

    public static TimeInterval make(TimePosition start, Duration duration) {
        // Converting to microseconds keeps the Duration's full precision when building the end.
        return make(start, duration.in(TimeUnit.MICROSECONDS), TimeUnit.MICROSECONDS);
    }

    /** True when position is at or after start and before end. */
    public boolean contains(TimePosition position) {
        // Start is inside and end is outside, so [2s, 5s) contains 2s but not 5s, and adjacent
        // intervals never share a position.
        return position.compareTo(start) >= 0 && position.compareTo(end) < 0;
    }

    public float durationInSeconds() {
        return TimePosition.secondsBetween(start, end);
    }

    public long durationIn(TimeUnit unit) {
        // The result truncates like TimeUnit.convert: a 1.9 s interval gives 1 in SECONDS.
        return TimePosition.timeBetween(start, end, unit);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TimeInterval)) return false;
        TimeInterval interval = (TimeInterval) other;
        return start.equals(interval.start) && end.equals(interval.end);
    }

    @Override
    public int hashCode() {
        return 31 * start.hashCode() + end.hashCode();
    }

    @Override
    public String toString() {
        return "TimeInterval[" + start + ", " + end + ")";
    }
}
