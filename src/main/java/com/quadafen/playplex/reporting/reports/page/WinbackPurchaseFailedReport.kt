/*
 * Campaign event built from a deeplink given to the base class; track dispatches on this exact
 * type, not the base.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.reports.DeeplinkCampaignBaseReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class WinbackPurchaseFailedReport(deeplink: String): DeeplinkCampaignBaseReport(deeplink) {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
