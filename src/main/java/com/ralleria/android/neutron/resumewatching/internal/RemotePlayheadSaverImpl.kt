/*
 * Turns player lifecycle events into playback reports sent to the Tracker: start on play, pause on
 * pause, complete on finish and heartbeat on progress. Each report carries the item's type, mgid,
 * parent mgid, duration and closing-credits time in whole seconds. It also carries a playhead read
 * from the position provider at call time. Cast events and destruction send nothing, and no state
 * is kept between calls.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.sybenia.shared.core.doNothing
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.resumewatching.CurrentPlayheadPositionProvider
import com.ralleria.android.neutron.modulesapi.resumewatching.PlayheadSaver
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.VideoPlaybackEventReport
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RemotePlayheadSaverImpl @Inject constructor(
    private val tracker: Tracker,
    private val playheadPositionProvider: CurrentPlayheadPositionProvider
) : PlayheadSaver {

    override fun saveOnPlay(videoItem: VideoItem) {
        // A missing current position is reported as 0 seconds, while a missing duration or
        // closing-credits time stays null; conversion truncates, so 90500 ms becomes 90.
        val report = VideoPlaybackEventReport.VideoStartEventReport(
            videoType = videoItem.type.toString(),
            mgid = videoItem.mgid,
            parentMgid = videoItem.parentMgid,
            playheadInSeconds = playheadPositionProvider.currentPositionMillis?.millisToSeconds() ?: 0,
            duration = videoItem.durationInMillis?.millisToSeconds(),
            closingCreditsTime = videoItem.closingCreditsTimeInMilis?.millisToSeconds()
        )
        tracker.report(report)
    }

    override fun saveOnPause(videoItem: VideoItem) {
        val report = VideoPlaybackEventReport.VideoPauseEventReport(
            videoType = videoItem.type.toString(),
            mgid = videoItem.mgid,
            parentMgid = videoItem.parentMgid,
            playheadInSeconds = playheadPositionProvider.currentPositionMillis?.millisToSeconds() ?: 0,
            duration = videoItem.durationInMillis?.millisToSeconds(),
            closingCreditsTime = videoItem.closingCreditsTimeInMilis?.millisToSeconds()
        )
        tracker.report(report)
    }

    /**
     * On finish the playhead is reported as the full duration rather than the current position, so
     * the report marks the video as played to the end.
     */
    override fun saveOnFinish(videoItem: VideoItem) {
        val report = VideoPlaybackEventReport.VideoCompleteEventReport(
            videoType = videoItem.type.toString(),
            mgid = videoItem.mgid,
            parentMgid = videoItem.parentMgid,
            playheadInSeconds = getDurationMillis(videoItem).millisToSeconds(),
            duration = videoItem.durationInMillis?.millisToSeconds(),
            closingCreditsTime = videoItem.closingCreditsTimeInMilis?.millisToSeconds()
        )
        tracker.report(report)
    }

    override fun saveOnProgress(videoItem: VideoItem) {
        val report = VideoPlaybackEventReport.VideoHeartbeatEventReport(
            videoType = videoItem.type.toString(),
            mgid = videoItem.mgid,
            parentMgid = videoItem.parentMgid,
            playheadInSeconds = playheadPositionProvider.currentPositionMillis?.millisToSeconds() ?: 0,
            duration = videoItem.durationInMillis?.millisToSeconds(),
            closingCreditsTime = videoItem.closingCreditsTimeInMilis?.millisToSeconds()
        )
        tracker.report(report)
    }

    /**
     * Cast events produce no report.
     */
    override fun saveOnCastEvent(videoItem: VideoItem) {
        doNothing
    }

    override fun onDestroy() {
        doNothing
    }

    /**
     * Prefers the provider's duration, then the item's, then 0; for example, a null provider
     * duration and an item duration of 120000 give 120000L, reported as 120 seconds.
     */
    private fun getDurationMillis(videoItem: VideoItem): Long =
        playheadPositionProvider.durationInMillis ?: videoItem.durationInMillis?.toLong() ?: 0L

    /**
     * TimeUnit truncates toward zero, so 1999 ms gives 1 second.
     */
    private fun Long.millisToSeconds(): Int =
        TimeUnit.MILLISECONDS.toSeconds(this).toInt()

    /**
     * Overload for Int millisecond fields, widened to Long so that both share one conversion.
     */
    private fun Int.millisToSeconds(): Int = this.toLong().millisToSeconds()
}
