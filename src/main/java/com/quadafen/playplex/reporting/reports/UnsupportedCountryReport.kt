package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * Sent when the app is opened in a country it does not serve; the country code is reported as APP_COUNTRY.
 */
class UnsupportedCountryReport(countryCode: String) : CountrySpecificReport(countryCode) {
    /**
     * Overridden so the tracker's UnsupportedCountryReport overload runs, not the CountrySpecificReport one.
     */
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
