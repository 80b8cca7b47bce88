/*
 * Records a sign-out button click with its page; track hands this report straight to the tracker.
 */
package com.quadafen.playplex.reporting.reports.action

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountSignOutButtonClickedReport(
    val currentPage: String
) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
