/*
 * Holds a data source name and a modules string as one event, which hands itself whole to a
 * tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class ModuleImpressionReport(
    val dataSource: String,
    val modules: String
) : Report {

    override fun track(
        tracker: BaseTracker
    ) {
        tracker.report(this)
    }
}
