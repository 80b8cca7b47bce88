/*
 * Data class holding brand, index, page name and page type, plus an optional SearchReport that
 * defaults to null; equality, hashing and toString cover all five values.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.reports.SearchReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class BrandPageReport(
        val brand: String,
        val index: Int,
        val pageName: String,
        val pageType: String,
        val searchReport: SearchReport? = null
) : Report {
    /**
     * Forwards this instance to the report overload for this type, and the nested searchReport
     * travels with it.
     */
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
