/*
 * Wraps a string-to-string parameter map and forwards itself to the tracker's report overload for
 * this type.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class AdjustReport(val params: Map<String, String>) : Report {

    override fun track(tracker: BaseTracker) = tracker.report(this)
}
