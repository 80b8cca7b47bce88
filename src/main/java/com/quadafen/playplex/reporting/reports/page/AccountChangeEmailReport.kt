/*
 * A stateless report; track hands this instance to the tracker's report overload chosen for its
 * class.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountChangeEmailReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
