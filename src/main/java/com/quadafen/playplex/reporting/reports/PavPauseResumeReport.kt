/*
 * Combines the Pav link fields with the playback state at the moment of the report and passes
 * itself to the matching tracker overload.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class PavPauseResumeReport(
    override val mgid: String,
    override val entityType: EntityType,
    override val title: String,
    override val parentTitle: String,
    val paused: Boolean,
    val fromUser: Boolean,
    val mediaTime: Double,
) : Report, PavLinkReport {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
