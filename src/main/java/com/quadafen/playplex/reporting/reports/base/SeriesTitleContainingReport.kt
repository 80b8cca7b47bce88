/*
 * Base report holding showName, empty by default; subclasses inherit track, which passes the
 * report itself to the tracker.
 */
package com.quadafen.playplex.reporting.reports.base

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

open class SeriesTitleContainingReport(
    val showName: String = ""
) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
