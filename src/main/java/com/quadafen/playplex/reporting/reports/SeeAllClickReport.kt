/*
 * Records a See All click on a carousel by name and carouselMgid; track hands this object to the
 * tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SeeAllClickReport(
    val carouselName: String,
    val carouselMgid: String
) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
