/*
 * Reports a selected search filter by name; it is not a data class, so two reports compare by
 * identity.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SearchFilterSelectedReport(val filterName: String) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

}
