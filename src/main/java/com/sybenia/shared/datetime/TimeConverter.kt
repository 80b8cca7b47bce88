/*
 * Converts between milliseconds, seconds and minutes using fixed factors; results going down to
 * seconds or minutes are fractional doubles, and results going up to milliseconds are Longs.
 */
package com.sybenia.shared.datetime

object TimeConverter {
    private const val MILLIS_IN_ONE_SECOND = 1000
    private const val SECONDS_IN_ONE_MINUTE = 60

    @JvmStatic
    fun convertMillisToMinutes(millis: Long): Double {
        // Seconds stay fractional here, so 90000 ms gives 90.0 / 60 = 1.5 minutes.
        return convertMillisToSeconds(millis) / SECONDS_IN_ONE_MINUTE
    }

    @JvmStatic
    fun convertMillisToSeconds(millis: Long): Double {
        return millis.toDouble() / MILLIS_IN_ONE_SECOND
    }

    @JvmStatic
    fun convertSecondsToMillis(seconds: Double): Long {
        // Truncates toward zero, so 1.9999 seconds gives 1999 ms.
        return (seconds * MILLIS_IN_ONE_SECOND).toLong()
    }

    @JvmStatic
    fun convertSecondsToMillis(seconds: Long): Long {
        return (seconds * MILLIS_IN_ONE_SECOND)
    }
}
