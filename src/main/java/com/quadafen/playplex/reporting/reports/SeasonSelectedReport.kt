/*
 * Adds a season number to the series, position and episode base report, and passes itself to the
 * tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.reports.base.SeriesWithPositionAndEpisodeReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SeasonSelectedReport(
    episodeTitle: String,
    seriesPosition: Int,
    seriesTitle: String,
    seriesId: String,
    val seasonNumber: Int
) : SeriesWithPositionAndEpisodeReport(episodeTitle, seriesPosition, seriesTitle, seriesId) {

    /**
     * Season 0 means all seasons: 0 gives true and 3 gives false; the value is set once at
     * construction.
     */
    val isAllSeasons: Boolean = seasonNumber == 0

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
