/*
 * Describes an alert on a named page; the franchise fields default to null, so only pageName is
 * required.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class AlertReport(
    val pageName: String,
    val franchise: String? = null,
    val franchiseId: String? = null
) : Report {

    override fun track(tracker: BaseTracker) = tracker.report(this)
}
