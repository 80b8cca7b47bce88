/*
 * Records a season choice on a page as a plain Int, without the series data that
 * SeasonSelectedReport carries; track hands it to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.pageinfo.Page
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SimpleSeasonSelectedReport(
    val page: Page,
    val season: Int
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * The season prints as its number, e.g. season=2.
     */
    override fun toString(): String {
        return "SimpleSeasonSelectedReport{" +
                "page=" + page +
                " season=" + season +
                "}"
    }
}
