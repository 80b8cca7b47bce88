/*
 * A report with no fields; track forwards this instance to the matching BaseTracker report
 * overload.
 */
package com.quadafen.playplex.reporting.reports.legal

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class TvRatingsReport() : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Returns a constant string, since no state exists.
     */
    override fun toString(): String {
        return "TvRatingsReport{}"
    }
}
