/*
 * Models a video's playback events as a closed set of report types that all carry the same six
 * values. Each subtype is built with the video's type, its mgid and parentMgid, the playhead
 * position in whole seconds and two optional timings. It is then handed to a tracker through
 * track, which passes the object straight back to the tracker's report method. Because the class
 * is sealed, every subtype lives in this file, so the compiler can check a switch on the subtype
 * for completeness.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * The subtypes differ only by class, not by data, so the event kind is carried by the type itself.
 * None is a data class, so two reports with equal values are still unequal under equals.
 */
sealed class VideoPlaybackEventReport : Report {
    abstract val videoType: String
    abstract val mgid: String
    abstract val parentMgid: String
    /**
     * Whole seconds as an Int, so any fractional playhead must be rounded or truncated before a
     * report is built.
     */
    abstract val playheadInSeconds: Int
    /**
     * Null here and in closingCreditsTime means the value was not supplied; the shown code applies
     * no default.
     */
    abstract val duration: Int?
    abstract val closingCreditsTime: Int?

    class VideoStartEventReport(
        override val videoType: String,
        override val mgid: String,
        override val parentMgid: String,
        override val playheadInSeconds: Int,
        override val duration: Int?,
        override val closingCreditsTime: Int?,
    ) : VideoPlaybackEventReport() {

        // Each subtype repeats this body rather than inheriting one. Inside the subtype, this has
        // that subtype's static type, so overload resolution on report sees, for example,
        // VideoStartEventReport rather than the sealed parent.
        override fun track(tracker: BaseTracker) {
            tracker.report(this)
        }
    }

    class VideoPauseEventReport(
        override val videoType: String,
        override val mgid: String,
        override val parentMgid: String,
        override val playheadInSeconds: Int,
        override val duration: Int?,
        override val closingCreditsTime: Int?,
    ) : VideoPlaybackEventReport() {

        override fun track(tracker: BaseTracker) {
            tracker.report(this)
        }
    }

    class VideoResumeEventReport(
        override val videoType: String,
        override val mgid: String,
        override val parentMgid: String,
        override val playheadInSeconds: Int,
        override val duration: Int?,
        override val closingCreditsTime: Int?,
    ) : VideoPlaybackEventReport() {

        override fun track(tracker: BaseTracker) {
            tracker.report(this)
        }
    }

    class VideoStopEventReport(
        override val videoType: String,
        override val mgid: String,
        override val parentMgid: String,
        override val playheadInSeconds: Int,
        override val duration: Int?,
        override val closingCreditsTime: Int?,
    ) : VideoPlaybackEventReport() {

        override fun track(tracker: BaseTracker) {
            tracker.report(this)
        }
    }

    class VideoSeekEventReport(
        override val videoType: String,
        override val mgid: String,
        override val parentMgid: String,
        override val playheadInSeconds: Int,
        override val duration: Int?,
        override val closingCreditsTime: Int?,
    ) : VideoPlaybackEventReport() {

        override fun track(tracker: BaseTracker) {
            tracker.report(this)
        }
    }

    class VideoCompleteEventReport(
        override val videoType: String,
        override val mgid: String,
        override val parentMgid: String,
        override val playheadInSeconds: Int,
        override val duration: Int?,
        override val closingCreditsTime: Int?,
    ) : VideoPlaybackEventReport() {

        override fun track(tracker: BaseTracker) {
            tracker.report(this)
        }
    }

    class VideoCloseEventReport(
        override val videoType: String,
        override val mgid: String,
        override val parentMgid: String,
        override val playheadInSeconds: Int,
        override val duration: Int?,
        override val closingCreditsTime: Int?,
    ) : VideoPlaybackEventReport() {

        override fun track(tracker: BaseTracker) {
            tracker.report(this)
        }
    }

    class VideoSubtitlesOnEventReport(
        override val videoType: String,
        override val mgid: String,
        override val parentMgid: String,
        override val playheadInSeconds: Int,
        override val duration: Int?,
        override val closingCreditsTime: Int?,
    ) : VideoPlaybackEventReport() {

        override fun track(tracker: BaseTracker) {
            tracker.report(this)
        }
    }

    class VideoSubtitlesOffEventReport(
        override val videoType: String,
        override val mgid: String,
        override val parentMgid: String,
        override val playheadInSeconds: Int,
        override val duration: Int?,
        override val closingCreditsTime: Int?
    ) : VideoPlaybackEventReport() {

        override fun track(tracker: BaseTracker) {
            tracker.report(this)
        }
    }

    class VideoHeartbeatEventReport(
        override val videoType: String,
        override val mgid: String,
        override val parentMgid: String,
        override val playheadInSeconds: Int,
        override val duration: Int?,
        override val closingCreditsTime: Int?
    ) : VideoPlaybackEventReport() {
        /**
         * Same forwarding as the other subtypes; a new subtype needs its own copy of this override
         * for the same reason.
         */
        override fun track(tracker: BaseTracker) {
            tracker.report(this)
        }
    }
}
