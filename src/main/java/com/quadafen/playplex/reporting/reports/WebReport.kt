/*
 * Wraps a map of string parameters and hands the report to the tracker without reading them.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class WebReport(
    val params: Map<String, String>
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
