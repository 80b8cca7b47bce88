/*
 * A report with no data that marks entry into the settings screen.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

/**
 * The settings screen was entered.
 */
class SettingsPageEntryReport : Report {
    /**
     * Passes itself to the tracker's SettingsPageEntryReport overload.
     */
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
