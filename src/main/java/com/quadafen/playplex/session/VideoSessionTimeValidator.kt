/*
 * Decides whether a playhead counts as watched by comparing it with the content's duration minus a
 * fixed 30-second bound.
 */
package com.quadafen.playplex.session

import com.quadafen.playplex.session.database.SessionType
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Decides when a playhead counts as "watched to the end", with the same 30 second bound the
 * stored-session filters use (VideoSessionFilterRules).
 */
class VideoSessionTimeValidator @Inject constructor() {

    /**
     * 30 000 ms, as Int to match the Int positions. Example: a duration of 600 000 gives a
     * threshold of 570 000, so 575 000 qualifies and 560 000 does not; a duration of 20 000 gives
     * -10 000, so any position qualifies.
     */
    private val endBoundMs = TimeUnit.SECONDS.toMillis(30).toInt()

    /**
     * True when the position lies within the last 30 seconds of the content (or past its end).
     * Content without a type or without a length never qualifies.
     */
    fun qualifiesAsWatched(sessionType: SessionType?, playheadPositionMs: Int, durationMs: Int): Boolean =
        sessionType != null && durationMs > 0 && playheadPositionMs >= durationMs - endBoundMs
}
