/*
 * Holds the page, access action and title of a quick-access button click; track hands this object
 * to the tracker's report method.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.pageinfo.Page
import com.quadafen.playplex.reporting.tracker.BaseTracker

class QuickAccessButtonClickReport(
    val page: Page,
    val accessAction: String,
    val title: String
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Fields are separated by spaces, and page prints through its own toString.
     */
    override fun toString(): String {
        return "QuickAccessButtonClickReport{" +
                "page=" + page +
                " accessAction=" + accessAction +
                " title=" + title +
                "}"
    }
}
