/*
 * A report with no fields; track hands this instance to the report overload that BaseTracker
 * declares for its class.
 */
package com.quadafen.playplex.reporting.reports.legal

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class LegalUpdatesReport() : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Returns a constant string, since no state exists.
     */
    override fun toString(): String {
        return "LegalUpdatesReport{}"
    }
}
