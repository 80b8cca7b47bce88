/*
 * seriesTitle goes only to SeriesContainingReport, while seriesId goes there and is also kept here
 * along with a Page; tracking passes the object on.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.pageinfo.Page
import com.quadafen.playplex.reporting.reports.base.SeriesContainingReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SeriesDetailPageReport(
    seriesTitle: String,
    val seriesId: String,
    val page: Page
) : SeriesContainingReport(seriesTitle, seriesId)
{
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
