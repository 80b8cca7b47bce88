/*
 * A report with no fields; track forwards this object to the report overload chosen for this
 * class.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountResetPasswordReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
