/*
 * A field-less event for entering search; track hands this object to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SearchScreenEnteredReport : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
