/*
 * Holds an entity's mgid, type, title and parent title plus an attempt number, with no checks on
 * any of them.
 */
package com.quadafen.playplex.reporting.reports.download

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.reports.PavLinkReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class VideoGameStartDownloadReport(
    override val mgid: String,
    override val entityType: EntityType,
    override val title: String,
    override val parentTitle: String,
    val attemptNumber: Int
) : Report, PavLinkReport {

    /**
     * Passing this selects, at compile time, the BaseTracker.report overload declared for this
     * exact class.
     */
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

}
