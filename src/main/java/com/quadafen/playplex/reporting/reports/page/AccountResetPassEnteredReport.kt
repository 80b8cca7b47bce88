/*
 * A report with no fields; track passes this object to BaseTracker's matching report overload.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountResetPassEnteredReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
