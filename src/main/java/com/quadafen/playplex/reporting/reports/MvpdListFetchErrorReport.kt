/*
 * Event wrapping an error code that may be null; `track` hands the whole instance to the tracker
 * unchanged.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class MvpdListFetchErrorReport(
    val errorCode: String?
) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
