/*
 * Reports a finished video and whether it was an episode; as a data class, reports with equal
 * flags are equal.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class VideoFinishedReport(
    val isEpisode: Boolean
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
