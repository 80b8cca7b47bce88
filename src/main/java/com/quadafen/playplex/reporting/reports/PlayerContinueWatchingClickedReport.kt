/*
 * Carries no data: its type alone identifies the event to the tracker's report overload.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class PlayerContinueWatchingClickedReport : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
