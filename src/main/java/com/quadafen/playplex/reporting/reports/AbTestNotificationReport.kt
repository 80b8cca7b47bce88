/*
 * Carries an A/B test id and group; track hands the report to the tracker's matching report
 * overload.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class AbTestNotificationReport(
    val abTestId: String,
    val abTestGroup: String,
) : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
