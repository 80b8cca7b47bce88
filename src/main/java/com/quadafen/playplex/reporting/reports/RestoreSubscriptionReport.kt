/*
 * An event with no fields: track passes this object to the tracker, and toString prints an empty
 * body.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class RestoreSubscriptionReport : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    override fun toString(): String {
        return "RestoreSubscriptionReport{}"
    }
}
