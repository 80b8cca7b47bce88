/*
 * A field-less closed-caption event that dispatches itself to the tracker and prints as a fixed
 * label.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ClosedCaptionesReport : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)

    override fun toString() = "ClosedCaptionesReport{}"
}
