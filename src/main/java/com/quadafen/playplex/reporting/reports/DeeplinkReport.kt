/*
 * Reports a deeplink visit with destination page, video title and source; the deeplink itself is
 * passed to DeeplinkCampaignBaseReport's constructor.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.tracker.BaseTracker

class DeeplinkReport(
        val destinationPageName: String,
        val vidTitle: String,
        deeplink: String?,
        val source: String?
) : DeeplinkCampaignBaseReport(deeplink) {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
