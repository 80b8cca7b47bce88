/*
 * A report with no fields; track passes this instance to the BaseTracker report overload for this
 * class.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AuthRoadBlockEnteredReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Returns fixed text because there is no state to print.
     */
    override fun toString(): String {
        return "AuthRoadBlockEnteredReport{}"
    }
}
