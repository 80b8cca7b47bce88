/*
 * Data class for a selected home item: its destination, position, template type, name and
 * carousel; equality covers all six fields.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class HomeItemSelectReport(
        val destination: String,
        val position: String,
        val templateType: String,
        val itemName: String,
        val carouselName: String,
        val carouselMgid: String,

        ) : Report {
    /**
     * Replaces the generated data-class string and shows only the first three fields; destination
     * d, position 1 and template t give
     * HomeItemSelectReport{destination=dposition=1templateType=t}.
     */
    override fun toString(): String {
        return "HomeItemSelectReport{" +
                "destination=" + destination +
                "position=" + position +
                "templateType=" + templateType +

                "}"
    }

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
