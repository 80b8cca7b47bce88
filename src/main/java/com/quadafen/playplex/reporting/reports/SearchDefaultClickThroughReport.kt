/*
 * Records a default search click by show title; as a data class, equality compares only that
 * title.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class SearchDefaultClickThroughReport(
    val showTitle: String
) : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
