/*
 * A report with no fields; track hands this object to the tracker's report overload for its class.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountSignInSuccessReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
