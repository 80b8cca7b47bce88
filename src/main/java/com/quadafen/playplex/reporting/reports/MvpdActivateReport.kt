/*
 * Fieldless event passed to the tracker; as a plain class, two instances never compare equal.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class MvpdActivateReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
