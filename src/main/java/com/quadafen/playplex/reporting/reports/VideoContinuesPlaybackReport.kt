/*
 * A data-less report that video playback continues, passed to the tracker's report overload for
 * its type.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class VideoContinuesPlaybackReport : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
