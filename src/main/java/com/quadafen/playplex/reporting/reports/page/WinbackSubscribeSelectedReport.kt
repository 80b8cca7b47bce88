/*
 * Campaign event built from a deeplink passed to the base; track sends it to the
 * BaseTracker.report overload for this type.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.reports.DeeplinkCampaignBaseReport
import com.quadafen.playplex.reporting.tracker.BaseTracker

class WinbackSubscribeSelectedReport(deeplink: String): DeeplinkCampaignBaseReport(deeplink) {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
