/*
 * Fieldless event forwarded to the tracker; a plain class, so instances compare by identity only.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class MvpdSearchReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
