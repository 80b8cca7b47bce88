/*
 * A stateless report; track hands this instance to the report overload that BaseTracker declares
 * for it.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AccountSubscriptionPurchaseReport: Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
