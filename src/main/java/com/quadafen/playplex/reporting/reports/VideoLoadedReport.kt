/*
 * Reports a loaded video and whether it is an episode, passing itself to the tracker's report
 * overload for this type.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class VideoLoadedReport(
    val isEpisode: Boolean
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
