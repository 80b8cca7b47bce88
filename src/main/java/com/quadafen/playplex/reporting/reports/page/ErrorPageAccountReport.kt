/*
 * Holds error type, error page, page type and navId strings, and tracking hands the object to the
 * tracker unchanged.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ErrorPageAccountReport(
    val errorType: String,
    val errorPage: String,
    val pageType: String,
    val navId: String
) : Report {
    override fun track(tracker: BaseTracker) =
        tracker.report(this)
}
