/*
 * Sends an optional contentId, which may be null, to the tracker; as a plain class, it has no
 * value equality.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class PlayerOnBackPressedReport(val contentId: String?) : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
