/*
 * Data class that wraps one nullable error string and passes itself to the tracker's matching
 * report overload.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class D2CFlowErrorReport(
        val error: String?
) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
