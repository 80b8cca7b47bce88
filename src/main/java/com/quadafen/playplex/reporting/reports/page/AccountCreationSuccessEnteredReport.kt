/*
 * A report with no fields; track hands this object to the report overload that BaseTracker
 * declares for it.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountCreationSuccessEnteredReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
