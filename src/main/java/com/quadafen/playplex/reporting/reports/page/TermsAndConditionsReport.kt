/*
 * A field-less event: track passes itself to the tracker's report overload for this type, and
 * toString returns a constant.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class TermsAndConditionsReport: Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    override fun toString(): String {
        return "TermsAndConditionsReport{}"
    }
}
