/*
 * Event with a deep-link flag and a code string that forwards itself to a tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class MvpdPickReport(
    val fromDeeplink: Boolean,
    val mvpdCode: String
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Replaces the generated data-class text, so printed output shows neither field; equals and
     * hashCode still compare both.
     */
    override fun toString(): String {
        return "MvpdPickReport{}"
    }
}
