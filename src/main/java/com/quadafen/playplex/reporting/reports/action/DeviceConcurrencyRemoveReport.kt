/*
 * Records a device concurrency removal with the current page and actName; track passes the report
 * to the tracker.
 */
package com.quadafen.playplex.reporting.reports.action

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class DeviceConcurrencyRemoveReport(
    val currentPage: String,
    val actName: String,
) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
