/*
 * A report with no fields; track forwards this object to BaseTracker's report overload for this
 * type.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountChangePasswordReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
