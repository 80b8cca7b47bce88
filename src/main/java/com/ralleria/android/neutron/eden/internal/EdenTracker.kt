/*
 * Translates playback-event reports from the reporting framework into Eden player actions. Each
 * typed report override picks one PlayerUserAction and hands the report to a shared private
 * helper. That helper copies the report's identifiers, playhead, duration and closing-credits time
 * into a single EdenWrapper call. The wrapper is injected as a Dagger Lazy, so it is not built
 * until the first playback event arrives and is then reused.
 */
package com.ralleria.android.neutron.eden.internal

import com.ralleria.android.neutron.modulesapi.eden.PlayerUserAction
import com.quadafen.playplex.reporting.reports.VideoPlaybackEventReport
import com.quadafen.playplex.reporting.tracker.BaseTracker
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

// Only playback events are forwarded to Eden; every other report keeps BaseTracker's default handling.
@Singleton
class EdenTracker @Inject constructor(
    private val edenWrapper: Lazy<EdenWrapper>,
) : BaseTracker {

    /**
     * The playhead is read through playheadInSeconds, while duration and closing-credits time pass
     * through unchanged; calling get() here instead of in the constructor keeps the wrapper's
     * creation deferred.
     */
    private fun reportPlayerAction(report: VideoPlaybackEventReport, action: PlayerUserAction) {
        edenWrapper.get().reportPlayerAction(
            mgid = report.mgid,
            parentMgid = report.parentMgid,
            videoType = report.videoType,
            playhead = report.playheadInSeconds,
            duration = report.duration,
            closingCreditsTime = report.closingCreditsTime,
            playerAction = action
        )
    }

    /**
     * Kotlin picks the overload from the report's static subtype, so each subtype maps to exactly
     * one action; a start report reaches Eden as START with the report's own playhead.
     */
    override fun report(report: VideoPlaybackEventReport.VideoStartEventReport) {
        reportPlayerAction(report, PlayerUserAction.START)
    }

    override fun report(report: VideoPlaybackEventReport.VideoPauseEventReport) {
        reportPlayerAction(report, PlayerUserAction.PAUSE)
    }

    override fun report(report: VideoPlaybackEventReport.VideoResumeEventReport) {
        reportPlayerAction(report, PlayerUserAction.RESUME)
    }

    override fun report(report: VideoPlaybackEventReport.VideoStopEventReport) {
        reportPlayerAction(report, PlayerUserAction.STOP)
    }

    override fun report(report: VideoPlaybackEventReport.VideoSeekEventReport) {
        reportPlayerAction(report, PlayerUserAction.SEEK)
    }

    override fun report(report: VideoPlaybackEventReport.VideoCompleteEventReport) {
        reportPlayerAction(report, PlayerUserAction.COMPLETE)
    }

    override fun report(report: VideoPlaybackEventReport.VideoCloseEventReport) {
        reportPlayerAction(report, PlayerUserAction.CLOSE)
    }

    override fun report(report: VideoPlaybackEventReport.VideoSubtitlesOnEventReport) {
        reportPlayerAction(report, PlayerUserAction.SUBTITLES_ON)
    }

    override fun report(report: VideoPlaybackEventReport.VideoSubtitlesOffEventReport) {
        reportPlayerAction(report, PlayerUserAction.SUBTITLES_OFF)
    }

    /**
     * Heartbeat reports take the same path as user-driven events and are distinguished only by the
     * HEARTBEAT action.
     */
    override fun report(report: VideoPlaybackEventReport.VideoHeartbeatEventReport) {
        reportPlayerAction(report, PlayerUserAction.HEARTBEAT)
    }
}
