/*
 * Holds the name of a module and passes itself to the tracker when tracked.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SeeAllEnteredReport(
    val moduleName: String
): Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
