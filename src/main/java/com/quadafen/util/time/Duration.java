/*
 * Represents a non-negative media duration in whole microseconds. Every factory converts its input
 * to microseconds once, and in() converts back through TimeUnit.
 */
package com.quadafen.util.time;

import java.util.concurrent.TimeUnit;

/**
 * A length of media time, kept in microseconds.
 */
public final class Duration {

    private final long micros;

    private Duration(long micros) {
        // Rejecting negatives here makes a negative seconds value or amount fail in every factory.
        if (micros < 0) throw new IllegalArgumentException("A duration cannot be negative: " + micros);
        this.micros = micros;
    }

    /** The duration of the given number of seconds. */
    public static Duration matching(float seconds) {
        // Multiplies in double and rounds to the nearest microsecond, so 1.5f gives 1500000.
        return new Duration(Math.round((double) seconds * 1_000_000d));
    }

    public static Duration of(long amount, TimeUnit unit) {
        return new Duration(unit.toMicros(amount));
    }

    public long in(TimeUnit unit) {
        // TimeUnit.convert truncates: 1999999 microseconds read in SECONDS gives 1.
        return unit.convert(micros, TimeUnit.MICROSECONDS);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration && ((Duration) other).micros == micros;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(micros);
    }

    @Override
    public String toString() {
        return "Duration{" + micros / 1_000_000f + "s}";
    }
}
