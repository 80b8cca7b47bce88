/*
 * A report with no data that marks entry into the all-shows grid.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * The all-shows grid was entered.
 */
class AllShowsTvPageEntryReport : Report {
    /**
     * Passes itself to the tracker's AllShowsTvPageEntryReport overload.
     */
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
