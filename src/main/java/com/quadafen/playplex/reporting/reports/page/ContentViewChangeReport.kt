/*
 * Carries the type, title, franchise, episode and season of viewed content as strings, and
 * tracking passes the whole object to the tracker.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class ContentViewChangeReport(
    val contentType: String,
    val contentTitle: String,
    val contentFranchise: String,
    val contentEpisodeNumber: String,
    val contentSeasonNumber: String
) : Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
