/*
 * Passes every constructor argument unchanged to SeriesWithPositionAndEpisodeReport, and adds only
 * its own toString and track.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.reports.base.SeriesWithPositionAndEpisodeReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class EpisodeSelectedReport(
        episodeTitle: String,
        seriesPosition: Int,
        seriesTitle: String,
        seriesId: String) : SeriesWithPositionAndEpisodeReport(episodeTitle, seriesPosition, seriesTitle, seriesId) {
    /**
     * Reads episodeTitle, seriesPosition, showName and showId from the parent; with title Pilot
     * and position 2, the string starts EpisodeSelectedReport{EpisodeTitle:Pilot,
     * SeriesPosition=2.
     */
    override fun toString(): String {
        return "EpisodeSelectedReport{" +
                "EpisodeTitle:" + episodeTitle +
                ", SeriesPosition=" + seriesPosition +
                ", ShowName=" + showName +
                ", SeriesId=" + showId + "}"
    }

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
