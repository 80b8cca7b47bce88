/*
 * Carries the details of entering a video page: title is required, franchise and relatedTrayNav
 * must be passed even when null, and the other fields default to null. track forwards the whole
 * object to BaseTracker.report.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.reports.SearchReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class VideoPageEntryReport(val title: String, val franchise: String?, val contentContainer: String? = null,
                           val franchiseID: String? = null, val entityType: String? = null,
                           val relatedTrayNav: String?, val searchReport: SearchReport? = null
            ) : Report {

    override fun track(tracker: BaseTracker) = tracker.report(this)
}
