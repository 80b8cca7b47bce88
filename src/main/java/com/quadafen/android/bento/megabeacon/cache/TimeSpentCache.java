/*
 * Lazily created singleton holding one start timestamp; ActivityCreatedAction sets it and
 * AdobeReportAction reads the elapsed seconds.
 */
package com.quadafen.android.bento.megabeacon.cache;

import com.quadafen.util.JavaTimeSource;

/**
 * Measures the time spent in the app since the last activity was created.
 */
public final class TimeSpentCache {

    private static TimeSpentCache instance;

    /**
     * Null means the clock was never started.
     */
    private Long startTime;

    private TimeSpentCache() {
    }

    public static synchronized TimeSpentCache getInstance() {
        if (instance == null) {
            instance = new TimeSpentCache();
        }
        return instance;
    }

    public void start(JavaTimeSource timeSource) {
        startTime = timeSource.getJavaTime();
    }

    /**
     * Whole seconds since start, 0 when not started.
     */
    public long getTimeSpentSeconds(JavaTimeSource timeSource) {
        // Integer division truncates: a start of 10000 and a current time of 12999 give 2. A clock
        // earlier than the start gives 0 through max.
        return startTime == null ? 0 : Math.max(0, (timeSource.getJavaTime() - startTime) / 1000);
    }

    public static synchronized void dispose() {
        instance = null;
    }
}
