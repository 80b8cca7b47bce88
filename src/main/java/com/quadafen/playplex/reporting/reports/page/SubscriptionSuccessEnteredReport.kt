/*
 * Carries no data, so its class alone identifies the event it hands to the tracker.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SubscriptionSuccessEnteredReport : Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
