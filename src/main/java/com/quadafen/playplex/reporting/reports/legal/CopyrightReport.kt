/*
 * A stateless report; calling track forwards this instance to the tracker's matching report
 * overload.
 */
package com.quadafen.playplex.reporting.reports.legal

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class CopyrightReport() : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Returns fixed text because there are no fields to show.
     */
    override fun toString(): String {
        return "CopyrightReport{}"
    }
}
