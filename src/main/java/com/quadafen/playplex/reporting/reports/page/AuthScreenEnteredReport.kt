/*
 * A stateless report; track hands this object to the tracker's report overload chosen for its
 * type.
 */
package com.quadafen.playplex.reporting.reports.page

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class AuthScreenEnteredReport : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Returns a constant string, since the class has no fields.
     */
    override fun toString(): String{
        return "AuthScreenEnteredReport{}"
    }
}
