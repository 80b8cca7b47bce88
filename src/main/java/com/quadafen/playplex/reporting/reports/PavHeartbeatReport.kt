/*
 * Adds secondsSinceLastHeartbeat to the shared Pav link fields and passes itself to the tracker
 * through the statically chosen report overload.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class PavHeartbeatReport (
    override val mgid: String,
    override val entityType: EntityType,
    override val title: String,
    override val parentTitle: String,
    val secondsSinceLastHeartbeat: Double,
) : Report, PavLinkReport {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
