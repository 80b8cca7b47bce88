/*
 * Holds non-null container franchise and type strings; track forwards this instance to the
 * tracker's report overload for this class.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ContainerEnteredReport(
        val containerFranchise: String,
        val containerType: String
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
