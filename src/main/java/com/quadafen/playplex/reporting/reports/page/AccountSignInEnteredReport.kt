/*
 * Carries only pageName; as a data class, reports with equal pageName compare equal and print that
 * value.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class AccountSignInEnteredReport(val pageName: String) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
