/*
 * Immutable event with one deep-link flag; `track` passes the instance itself, so the tracker
 * reads the flag directly.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class MvpdAuthCompleteReport(
    val fromDeeplink: Boolean
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

}
