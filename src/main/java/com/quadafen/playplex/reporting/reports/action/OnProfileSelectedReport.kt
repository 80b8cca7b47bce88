/*
 * Records a profile choice with linkNavId and a profile count held as text; track passes it on.
 */
package com.quadafen.playplex.reporting.reports.action

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class OnProfileSelectedReport(
    val linkNavId: String,
    val profileCount: String
) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
