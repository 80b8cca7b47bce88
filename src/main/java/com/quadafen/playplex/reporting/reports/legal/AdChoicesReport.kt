/*
 * A report with no fields; track hands this instance to the tracker's report overload for its
 * type.
 */
package com.quadafen.playplex.reporting.reports.legal

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AdChoicesReport() : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Returns fixed text because there is no state to print.
     */
    override fun toString(): String {
        return "AdChoicesReport{}"
    }
}
