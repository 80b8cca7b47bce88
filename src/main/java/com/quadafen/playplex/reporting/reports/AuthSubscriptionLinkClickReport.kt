/*
 * Records a subscription link click for one product id and hands itself to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class AuthSubscriptionLinkClickReport(val productId: String) : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
