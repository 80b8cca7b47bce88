/*
 * Turns millisecond durations into display labels: a clock-style string, or a text built from
 * string resources with named hours and minutes arguments.
 */
package com.ralleria.android.neutron.commons.ui

import com.ralleria.android.neutron.commons.R
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText
import org.threeten.bp.Duration

object DurationFormatter {

    /**
     * Splits off whole hours, then whole minutes. The leading field is left unpadded and leftover
     * milliseconds are dropped, so 3723000 ms gives 1:02:03 and 125000 ms gives 2:05.
     */
    fun formatToTimeLabelWithColon(durationMs: Long): String {
        val pad = { value: Long -> String.format("%02d", value) }
        var duration = Duration.ofMillis(durationMs)

        val hours = duration.toHours()
        duration = duration.minusHours(hours)
        val minutes = duration.toMinutes()
        duration = duration.minusMinutes(minutes)
        val seconds = duration.seconds

        return when {
            hours > 0 -> "$hours:${pad(minutes)}:${pad(seconds)}"
            else -> "$minutes:${pad(seconds)}"
        }
    }

    /**
     * Seconds are ignored. For example, 90 minutes picks the hours-and-minutes label with 1 and
     * 30, and 120 minutes picks the hours-only label. Anything under an hour, including 0 ms, uses
     * the minutes label.
     */
    fun formatToHoursAndMinutesLabel(durationMs: Long): IText {
        var duration = Duration.ofMillis(durationMs)

        val hours = duration.toHours()
        duration = duration.minusHours(hours)
        val minutes = duration.toMinutes()

        return when {
            hours > 0 && minutes == 0L -> Text.of(
                Text.of(R.string.commons_hours_label),
                mapOf("hours" to Text.of(hours.toString()))
            )
            hours > 0 && minutes != 0L -> Text.of(
                Text.of(R.string.commons_hours_and_minutes_label),
                mapOf(
                    "hours" to Text.of(hours.toString()),
                    "minutes" to Text.of(minutes.toString())
                )
            )
            else -> Text.of(
                Text.of(R.string.commons_minutes_label),
                mapOf("minutes" to Text.of(minutes.toString()))
            )
        }
    }
}
