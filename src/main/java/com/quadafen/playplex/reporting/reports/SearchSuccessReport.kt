/*
 * Records a successful search query and a typeahead flag, as a data class the tracker receives.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class SearchSuccessReport(
    val searchQuery: String,
    val typeahead: Boolean
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
