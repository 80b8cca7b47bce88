/*
 * A report with no data that marks the age gate being shown.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * The age gate screen was shown.
 */
class AgeGateReport : Report {
    /**
     * Passes itself to the tracker's AgeGateReport overload.
     */
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
