/*
 * Reports Chromecast connection state; only isChromecastConnected is required, while the
 * home-screen flag defaults to false and pageName to empty.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ChromecastConnectionReport(
    val isOnHomeScreen: Boolean = false,
    val isChromecastConnected: Boolean,
    val pageName:String = "",
): Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
