/*
 * A field-less event for account creation success, dispatched by passing itself to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountCreationSuccessReport : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
