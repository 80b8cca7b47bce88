/*
 * Pairs a PageInfo with a franchise name and id, either of which may be null; track passes this
 * instance to the tracker.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ContainerDetailPageEntryReport(
        val pageInfo: PageInfo,
        val franchise: String?,
        val franchiseId: String?
) : Report {

    /**
     * An expression body, so track returns whatever the matching report overload returns.
     */
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
