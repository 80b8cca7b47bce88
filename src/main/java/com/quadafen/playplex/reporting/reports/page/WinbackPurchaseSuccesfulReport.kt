/*
 * Campaign event whose deeplink is passed to the base constructor; track resolves the
 * BaseTracker.report overload for this class.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.reports.DeeplinkCampaignBaseReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class WinbackPurchaseSuccesfulReport(deeplink: String): DeeplinkCampaignBaseReport(deeplink) {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
