/*
 * Holds the context of one voice command as a data class, so reports with equal values compare
 * equal; track forwards it unchanged.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class VoiceCommandReport(
    val activityName: String,
    val activityPageName: String,
    val videoFranchise: String,
    val videoTitle: String? = null,
    val source: String
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
