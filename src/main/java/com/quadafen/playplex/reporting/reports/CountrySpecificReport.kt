/*
 * A report that carries a country code, and a base class for more specific country reports.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * A report about the country the app runs in, carrying its country code.
 */
open class CountrySpecificReport(val countryCode: String) : Report {
    /**
     * Subclasses override this to reach their own tracker overload; without that they would be
     * tracked as this class.
     */
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
