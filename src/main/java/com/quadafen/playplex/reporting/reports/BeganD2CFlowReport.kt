/*
 * Carries one sku string and dispatches itself to the tracker; as a plain class it has no
 * generated equals.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class BeganD2CFlowReport(val sku: String) : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
