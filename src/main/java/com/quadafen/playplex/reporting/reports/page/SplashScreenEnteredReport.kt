/*
 * Carries no data, so its class alone identifies the event it gives to the tracker.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SplashScreenEnteredReport : Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
