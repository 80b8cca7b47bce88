/*
 * Reuses HomeViewEnteredReport's show name and position, and gives the report its own type for
 * toString and track.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.reports.page.HomeViewEnteredReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

open class HomeViewSwipedReport(showName: String, showPosition: Int) : HomeViewEnteredReport(showName, showPosition) {
    /**
     * Wraps the parent's string, giving HomeViewSwipedReport{ followed by the parent's text and a
     * closing brace.
     */
    override fun toString(): String {
        return "HomeViewSwipedReport{" +
                super.toString() +
                "}"
    }

    /**
     * Open class: subclasses without their own track reach trackers through this overload.
     */
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
