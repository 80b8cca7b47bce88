/*
 * A report with no data that marks the app being opened.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * Sent once the app has been opened (see SplashReporter).
 */
class AppOpenedReport : Report {
    /**
     * Passes itself to the tracker's AppOpenedReport overload.
     */
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
