/*
 * A stateless report; track passes this object to the tracker's report overload for this type.
 */
package com.quadafen.playplex.reporting.reports.legal

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class RefundFaqReport() : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Returns fixed text because the class holds no fields.
     */
    override fun toString(): String {
        return "RefundFaqReport{}"
    }
}
