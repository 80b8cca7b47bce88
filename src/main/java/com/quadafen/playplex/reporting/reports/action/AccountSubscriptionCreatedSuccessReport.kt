/*
 * Records a created subscription as a report with no fields; track passes it to the tracker.
 */
package com.quadafen.playplex.reporting.reports.action

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountSubscriptionCreatedSuccessReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
