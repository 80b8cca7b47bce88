/*
 * Carries no fields, so a tracker can tell this event apart only by the report overload it arrives
 * at.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class DetailsOnBackPressedReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
