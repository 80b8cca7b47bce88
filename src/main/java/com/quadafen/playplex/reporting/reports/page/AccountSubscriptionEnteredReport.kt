/*
 * A report with no fields; calling track passes this object to the tracker's matching report
 * overload.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountSubscriptionEnteredReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
