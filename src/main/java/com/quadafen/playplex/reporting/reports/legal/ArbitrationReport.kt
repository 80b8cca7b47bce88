/*
 * A report with no fields; track passes this object to the report overload that BaseTracker
 * declares for it.
 */
package com.quadafen.playplex.reporting.reports.legal

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ArbitrationReport() : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Returns a constant string, since the class has no fields.
     */
    override fun toString(): String {
        return "ArbitrationReport{}"
    }
}
