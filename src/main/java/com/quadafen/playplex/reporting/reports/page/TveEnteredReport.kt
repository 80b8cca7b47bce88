/*
 * A field-less event that track hands to BaseTracker.report, whose overload is picked at compile
 * time from this class.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class TveEnteredReport: Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    override fun toString(): String {
        return "TveEnteredReport{}"
    }
}
