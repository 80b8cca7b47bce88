/*
 * Records leaving the promoted overlay with its exitType; as a data class, equal exit types give
 * equal reports.
 */
package com.quadafen.playplex.reporting.reports.action

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class PromotedOverlayExitReport(
    val exitType: ExitType,
) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
