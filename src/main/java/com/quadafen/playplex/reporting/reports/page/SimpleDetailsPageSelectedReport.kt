/*
 * Holds the selected Page, its title and an optional SearchReport that defaults to null, and
 * passes itself to the tracker.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.pageinfo.Page
import com.quadafen.playplex.reporting.reports.SearchReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SimpleDetailsPageSelectedReport(
    val page: Page,
    val title: String,
    val searchReport: SearchReport? = null
) : Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)

    // Leaves out searchReport and gives text such as SimpleDetailsPageSelectedReport{page=P
    // title=Foo}.
    override fun toString(): String = "SimpleDetailsPageSelectedReport{" +
            "page=" + page +
            " title=" + title +
            "}"
}
