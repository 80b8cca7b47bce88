package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * Event indicates client successfully finished restoring purchase.
 */
class SubscriptionRestorationSuccessReport : Report {

    /**
     * Dispatches to the tracker overload that matches this report's compile-time type.
     */
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
