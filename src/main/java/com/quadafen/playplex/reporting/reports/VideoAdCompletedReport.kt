/*
 * A data-less report of a completed video ad, passed to the tracker's report overload for its
 * type.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class VideoAdCompletedReport : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
