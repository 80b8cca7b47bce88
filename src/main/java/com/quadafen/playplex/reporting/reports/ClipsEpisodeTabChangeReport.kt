/*
 * Reports a switch between the clips and episodes tabs for one episode, with series title and id
 * held by the SeriesContainingReport base; two helpers test flowDirection to tell which way the
 * switch went.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.reports.base.SeriesContainingReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ClipsEpisodeTabChangeReport(
    val episodeTitle: String,
    seriesTitle: String,
    seriesId: String,
    var flowDirection: FlowDirection,

    ) : SeriesContainingReport(seriesTitle, seriesId) {

    override fun track(tracker: BaseTracker) = tracker.report(this)

    override fun toString() = "ClipsEpisodeTabChangeReport{flowDirection=$flowDirection}"

    /**
     * Because flowDirection is a var, these checks use its current value.
     */
    fun isClipTabChange() = flowDirection == FlowDirection.FROM_EPISODES_TO_CLIPS
    fun isEpisodeTabChange() = flowDirection == FlowDirection.FROM_CLIPS_TO_EPISODES
}
