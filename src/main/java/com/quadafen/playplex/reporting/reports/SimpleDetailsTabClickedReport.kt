/*
 * Records a details tab click with the clicked page, the current page and a title, and hands
 * itself to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.pageinfo.Page
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SimpleDetailsTabClickedReport(
    val clickedPage: Page,
    val currentPage: Page,
    val title: String
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Both pages print through their own toString, and the fields are separated by spaces.
     */
    override fun toString(): String {
        return "SimpleDetailsTabClickedReport{" +
                "clickedPage=" + clickedPage +
                " currentPage=" + currentPage +
                " title=" + title +
                "}"
    }
}
