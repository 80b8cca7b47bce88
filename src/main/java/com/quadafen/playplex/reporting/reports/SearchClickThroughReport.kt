/*
 * Records which search result was clicked, by query and an Int pair position, and passes itself to
 * the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class SearchClickThroughReport(
    val rowColumn: Pair<Int, Int>,
    val query: String
) : Report {

    override fun track(tracker: BaseTracker) = tracker.report(this)
}
