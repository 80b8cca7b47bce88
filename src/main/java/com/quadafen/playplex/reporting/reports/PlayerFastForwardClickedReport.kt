/*
 * Passes a free-form string map to the tracker; as a data class, equality depends on the map's
 * contents.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class PlayerFastForwardClickedReport(
    val parameters: Map<String, String>
) : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
