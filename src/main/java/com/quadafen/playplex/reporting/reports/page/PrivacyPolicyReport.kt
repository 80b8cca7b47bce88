/*
 * Carries no data, passes itself to the tracker, and prints as PrivacyPolicyReport{}.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class PrivacyPolicyReport: Report
{
    override fun track(tracker: BaseTracker) = tracker.report(this)

    override fun toString() = "PrivacyPolicyReport{}"
}
