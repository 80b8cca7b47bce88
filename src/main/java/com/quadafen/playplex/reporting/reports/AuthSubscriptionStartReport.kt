/*
 * A field-less event for a subscription start, dispatched by passing itself to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AuthSubscriptionStartReport : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
