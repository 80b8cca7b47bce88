package com.quadafen.playplex.reporting.tracker

import com.quadafen.playplex.reporting.reports.VideoPlaybackEventReport

/**
 * Interface to the video playback reports - essentially, playhead reports that detail what
 * action(s) the user has taken with their video player.
 */

interface PlaybackTracker {
    /**
     * Each overload has an empty default body, so an implementation overrides only the events it
     * cares about and any other report is silently dropped.
     */
    fun report(report: VideoPlaybackEventReport.VideoStartEventReport) {}
    fun report(report: VideoPlaybackEventReport.VideoStopEventReport) {}
    fun report(report: VideoPlaybackEventReport.VideoResumeEventReport) {}
    fun report(report: VideoPlaybackEventReport.VideoPauseEventReport) {}
    fun report(report: VideoPlaybackEventReport.VideoCompleteEventReport) {}
    fun report(report: VideoPlaybackEventReport.VideoSeekEventReport) {}
    fun report(report: VideoPlaybackEventReport.VideoHeartbeatEventReport) {}
    fun report(report: VideoPlaybackEventReport.VideoCloseEventReport) {}
    fun report(report: VideoPlaybackEventReport.VideoSubtitlesOnEventReport) {}
    fun report(report: VideoPlaybackEventReport.VideoSubtitlesOffEventReport) {}
}
