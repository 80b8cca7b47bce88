/*
 * Bundles one search's type, feed, query and six outcome flags into a data class for the tracker;
 * itemPosition is a nullable String that stays null unless passed.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class SearchReport(
    val searchType: String,
    val feedType: String,
    val searchQuery: String,
    val isInitiated: Boolean,
    val isSuccessful: Boolean,
    val isTypeAheadUsed: Boolean,
    val isAbandoned: Boolean,
    val isResultDisplayed: Boolean,
    val isResultClicked: Boolean,
    val itemPosition: String? = null
) : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
