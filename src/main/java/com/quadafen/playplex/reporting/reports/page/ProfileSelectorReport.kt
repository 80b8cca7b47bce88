/*
 * Carries no data, so the class type alone marks the event when it is passed to the tracker.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class ProfileSelectorReport : Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
