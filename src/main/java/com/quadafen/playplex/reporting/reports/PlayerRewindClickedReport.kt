/*
 * Has the same shape as the fast-forward report but is a separate type, so the tracker tells
 * rewinds apart by overload.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class PlayerRewindClickedReport(
    val parameters: Map<String, String>
) : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
