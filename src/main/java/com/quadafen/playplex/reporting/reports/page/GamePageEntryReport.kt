/*
 * Holds a title, short title, parent entity title and parent id, and passes itself to the tracker
 * when tracked.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class GamePageEntryReport(
    val title: String,
    val shortTitle: String,
    val parentEntityTitle: String,
    val parentId: String
) : Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
