/*
 * Single-string event; `track` passes this instance, typed as `MvpdReport`, to the tracker's
 * report call.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class MvpdReport(
    val mvpd: String
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
