/*
 * Carries no data, passes itself to the tracker, and prints as SimpleHomeViewEnteredReport{}.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class SimpleHomeViewEnteredReport : Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)
    // This fixed text replaces the default identity-based toString.
    override fun toString(): String = "SimpleHomeViewEnteredReport{}"
}
