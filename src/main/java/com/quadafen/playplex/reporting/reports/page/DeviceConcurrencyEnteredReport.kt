/*
 * Holds a page name and navId, and passes itself to the tracker when tracked; as a data class,
 * equality compares both fields.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class DeviceConcurrencyEnteredReport(
    val pageName: String,
    val navId: String
) : Report
{
    override fun track(tracker: BaseTracker) =
        tracker.report(this)
}
