/*
 * Each report's track calls tracker.report(this), so Kotlin's overload resolution picks the
 * tracker method for the report's own class.
 */
package com.quadafen.playplex.reporting

import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * An event for the trackers. Each report hands itself to the tracker's overload for its own type
 * (double dispatch), see Tracker.report.
 */
interface Report {
    fun track(tracker: BaseTracker)
}
