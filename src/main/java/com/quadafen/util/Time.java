/*
 * Exposes one shared wall-clock source backed by System.currentTimeMillis, so callers read time
 * through the JavaTimeSource type rather than the system directly.
 */
package com.quadafen.util;

/**
 * The clocks the player and the reporting read.
 */
public final class Time {

    private static final JavaTimeSource SYSTEM_TIME_SOURCE = new JavaTimeSource() {
        @Override
        public long getJavaTime() {
            return System.currentTimeMillis();
        }
    };

    private Time() {
    }

    /** The system's wall clock. */
    public static JavaTimeSource javaTimeSource() {
        return SYSTEM_TIME_SOURCE;
    }
}
