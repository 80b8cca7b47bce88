/*
 * A field-less event marking the start of account creation, sent by passing itself to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class BeganAccountCreationReport : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
