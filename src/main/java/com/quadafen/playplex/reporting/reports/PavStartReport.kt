/*
 * Extends the Pav link fields with chapter position and caption state; as a data class, reports
 * with identical fields compare equal, and track sends it through the matching tracker overload.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class PavStartReport (
    override val mgid: String,
    override val entityType: EntityType,
    override val title: String,
    override val parentTitle: String,
    val chapterIndex: Int,
    val chapterCount: Int,
    val ccEnabled: Boolean,
) : Report, PavLinkReport {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
