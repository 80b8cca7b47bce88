/*
 * Keeps a running total plus the start of the current run. The clock can be injected and defaults
 * to elapsed realtime, which keeps counting while the device sleeps.
 */
package com.sybenia.shared.datetime

import android.os.SystemClock

/**
 * Adds up the time between each start and the following stop; [reset] clears the total.
 * While running, [elapsedInMillis] includes the time since the last start.
 */
class Stopwatch(private val clock: () -> Long = { SystemClock.elapsedRealtime() }) {

    private var accumulated = 0L
    private var startedAt: Long? = null

    val isRunning: Boolean get() = startedAt != null

    /** Starts measuring; a running stopwatch keeps its start. */
    fun start() {
        if (startedAt == null) startedAt = clock()
    }

    /** Stops measuring and keeps the time measured so far. */
    fun stop() {
        // For example, started at 1000 and stopped at 1500, the stopwatch adds 500 to the total.
        startedAt?.let { accumulated += clock() - it }
        startedAt = null
    }

    fun reset() {
        accumulated = 0L
        startedAt = null
    }

    // For example, with 500 accumulated, restarted at 2000 and read at 2300, the result is 800.
    fun elapsedInMillis(): Long = accumulated + (startedAt?.let { clock() - it } ?: 0L)
}
