/*
 * A field-less event; track passes it to the BaseTracker.report overload for this exact type.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class WelcomeScreenEnteredReport: Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
