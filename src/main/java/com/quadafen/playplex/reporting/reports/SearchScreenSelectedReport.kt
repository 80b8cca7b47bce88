/*
 * A field-less event for selecting the search screen; track hands this object to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SearchScreenSelectedReport : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
