/*
 * Records a brand click with its name and its row and column position, then dispatches itself to
 * the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class BrandClickReport(
    val brandName: String,
    val row: Int,
    val column: Int
) : Report {

    override fun track(tracker: BaseTracker) = tracker.report(this)
}
