/*
 * Data class reporting a logout for one mvpd; two instances with the same mvpd are equal.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class LogoutReport(val mvpd: String) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
