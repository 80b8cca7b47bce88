/*
 * Records a share click with series and episode titles; track hands this object to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ShareButtonClickedReport(
    val seriesTitle: String,
    val episodeTitle: String
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Prints an empty body, leaving both titles out.
     */
    override fun toString(): String {
        return "ShareButtonClickedReport{}"
    }
}
