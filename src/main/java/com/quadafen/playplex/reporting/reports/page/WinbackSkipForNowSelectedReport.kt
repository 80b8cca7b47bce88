/*
 * Campaign event whose deeplink goes to the base constructor; track picks the report overload from
 * this class at compile time.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.reports.DeeplinkCampaignBaseReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class WinbackSkipForNowSelectedReport(deeplink: String): DeeplinkCampaignBaseReport(deeplink) {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
