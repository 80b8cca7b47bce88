/*
 * Holds the mgid, entity type, title and parent title required by PavLinkReport, and track hands
 * this object to the best-matching BaseTracker.report overload.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class PavCompleteReport(
    override val mgid: String,
    override val entityType: EntityType,
    override val title: String,
    override val parentTitle: String,
) : Report, PavLinkReport {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
