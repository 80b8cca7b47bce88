/*
 * Event pairing a deep-link flag with a code string; data-class equality compares both, and
 * `track` forwards the instance.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class MvpdAuthStartReport(
    val fromDeeplink: Boolean,
    val mvpdCode: String
) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

}
