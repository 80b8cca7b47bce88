/*
 * A field-less contact-support event; track passes it to the tracker and toString returns a
 * constant label.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ContactSupportReport : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)

    override fun toString() = "ContactSupportReport{}"
}
