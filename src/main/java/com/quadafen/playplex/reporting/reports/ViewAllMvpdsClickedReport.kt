/*
 * Carries no data: its class alone names the event, and track hands it to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ViewAllMvpdsClickedReport : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
