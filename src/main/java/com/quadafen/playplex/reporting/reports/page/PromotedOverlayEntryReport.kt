/*
 * Holds a page name, franchise and franchiseId; as a data class, reports with equal fields are
 * equal.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class PromotedOverlayEntryReport(
    val pageName: String,
    val franchise: String,
    val franchiseId: String
) : Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
