/*
 * Top-level helpers that turn feed durations, playheads, dates and paging into domain values. Each
 * one picks a fallback (0, an empty string, null or EMPTY) instead of throwing on missing fields.
 * TimeMapper delegates here for durations.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.DurationAPI
import com.quadafen.playplex.data.model.MetadataAPI
import com.quadafen.playplex.data.model.PlayheadAPI
import com.quadafen.playplex.data.model.UniversalDateAPI
import com.quadafen.playplex.date.DateModel
import com.quadafen.playplex.domain.model.PaginationMetadata
import com.quadafen.playplex.domain.model.Playhead
import java.util.concurrent.TimeUnit

/**
 * A missing duration counts as 0 ms.
 */
fun mapDurationMillis(duration: DurationAPI?): Long = duration?.milliseconds ?: 0L

/**
 * The feed's display string when it sends one; otherwise the milliseconds as "m:ss", or "h:mm:ss"
 * from one hour on. A missing duration gives "".
 */
fun mapDurationString(duration: DurationAPI?): String {
    duration ?: return ""
    // A non-blank timecode from the feed is returned unchanged and wins over the milliseconds.
    duration.timecode?.takeIf { it.isNotBlank() }?.let { return it }
    // With neither a timecode nor milliseconds, the result is empty.
    val millis = duration.milliseconds ?: return ""
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    // For example, 3723000 ms gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3 seconds,
    // formatted as 1:02:03. 95000 ms gives 1:35.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%d:%02d", minutes, seconds)
    }
}

/**
 * No playhead, or one without a position, means the item was never watched: null.
 */
fun mapPlayhead(playhead: PlayheadAPI?): Playhead? {
    // After this line playhead is known to be non-null. A null lastUpdate just leaves the date
    // null.
    val position = playhead?.position?.milliseconds ?: return null
    return Playhead(position, playhead.lastUpdate.toDateModel())
}

/**
 * Feed timestamps are Unix seconds; a missing date or timestamp gives null.
 */
fun UniversalDateAPI?.toDateModel(): DateModel? =
    this?.timestamp?.let { DateModel.fromMilliSecondsTimestamp(TimeUnit.SECONDS.toMillis(it)) }

/**
 * Missing metadata gives PaginationMetadata.EMPTY.
 */
fun MetadataAPI?.toPaginationMetadata(): PaginationMetadata =
    this?.pagination?.let { PaginationMetadata(it.page, it.pageSize, it.totalItems) }
        ?: PaginationMetadata.EMPTY
