/*
 * A data-less report of a created purchase; track passes it to the tracker's report overload that
 * matches its own type.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * Event indicates client successfully created purchase.
 */
class SubscriptionCreationSuccessReport : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
