/*
 * Campaign event: the deeplink goes to the DeeplinkCampaignBaseReport constructor, and track hands
 * this subclass to BaseTracker.report.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.reports.DeeplinkCampaignBaseReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class WinbackEnteredReport(deeplink: String): DeeplinkCampaignBaseReport(deeplink) {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

}
