/*
 * Chapter-start event that fills PavLinkReport's four properties and adds the new and previous
 * chapter index, media time and access method.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class PavChapterStartReport(
    override val mgid: String,
    override val entityType: EntityType,
    override val title: String,
    override val parentTitle: String,
    val chapterIndex: Int,
    val oldChapterIndex: Int,
    val mediaTime: Double,
    val accessMethod: ChapterAccessMethod
) : Report, PavLinkReport {

    /**
     * The argument's static type is PavChapterStartReport, so report resolves to the most specific
     * signature the tracker declares.
     */
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
