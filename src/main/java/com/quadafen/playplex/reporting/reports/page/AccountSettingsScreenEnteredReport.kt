/*
 * A stateless report; track passes this instance to BaseTracker's report overload for this type.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountSettingsScreenEnteredReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
