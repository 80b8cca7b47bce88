/*
 * Holds the country, geo country and language from a country check for a tracker; cluster, app
 * name and app version default to null when not given.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class CountryCheckCallReport(
        val country: String,
        val geoCountry: String,
        val language: String,
        val cluster: String? = null,
        val appName:String? = null,
        val appVersion:String? = null,
) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }
}
