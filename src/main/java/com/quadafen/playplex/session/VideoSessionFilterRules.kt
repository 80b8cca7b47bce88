/*
 * Singleton predicates over SessionModel that classify a session by where its playhead sits, using
 * a 30-second margin at each end of the video.
 */
package com.quadafen.playplex.session

import com.quadafen.playplex.session.database.SessionModel
import java.util.concurrent.TimeUnit

// Session validation rules according to the video length and playhead positions policies
sealed class VideoSessionFilterRules : (SessionModel) -> Boolean {

    val timeBoundsOfStoringPlayheadPosition =
        TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS)

    object SessionWatchedRule : VideoSessionFilterRules() {
        // True if marked watched, or if the playhead is within the final 30 s and not past the
        // end: length 600000 with playhead 575000 passes, since 570000 <= 575000 <= 600000.
        override fun invoke(sessionModel: SessionModel) =
            sessionModel.isWatched || ((sessionModel.videoLength - timeBoundsOfStoringPlayheadPosition <= sessionModel.playheadPosition)
                    && (sessionModel.videoLength >= sessionModel.playheadPosition))
    }

    object SessionInBoundsRule : VideoSessionFilterRules() {
        /**
         * The playhead must be at least 30 s in and at least 30 s before the end, with both bounds
         * inclusive.
         */
        override fun invoke(sessionModel: SessionModel) =
            (timeBoundsOfStoringPlayheadPosition <= sessionModel.playheadPosition)
                    && (sessionModel.videoLength - timeBoundsOfStoringPlayheadPosition >= sessionModel.playheadPosition)
    }

    object SessionWithNoFilterRule : VideoSessionFilterRules() {
        override fun invoke(sessionModel: SessionModel) = true
    }

    object SessionStartedRule : VideoSessionFilterRules() {
        /**
         * A session in its first 30 s fails unless it is watched or also within the last 30 s.
         */
        override fun invoke(sessionModel: SessionModel) =
            SessionInBoundsRule.invoke(sessionModel) || SessionWatchedRule.invoke(sessionModel)
    }
}
