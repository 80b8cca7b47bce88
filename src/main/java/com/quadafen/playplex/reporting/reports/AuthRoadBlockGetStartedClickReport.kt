package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * Field-less click event dispatched to the tracker; toString returns a fixed label instead of the
 * default class-and-hash text.
 */
class AuthRoadBlockGetStartedClickReport : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)

    override fun toString() = "AuthRoadBlockGetStartedClickReport{}"
}
