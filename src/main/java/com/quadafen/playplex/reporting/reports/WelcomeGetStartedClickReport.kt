/*
 * A report with no fields, whose toString returns fixed text with empty braces because there is
 * nothing to print.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class WelcomeGetStartedClickReport : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    override fun toString(): String {
        return "WelcomeGetStartedClickReport{}"
    }
}
