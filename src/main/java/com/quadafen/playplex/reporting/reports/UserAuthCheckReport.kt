/*
 * Reports an auth check with its day count, a nullable expiry flag and a nullable purchase source,
 * passing itself to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class UserAuthCheckReport(
    val authDays: Long,
    val authExpired: Boolean?,
    val purchasedFrom: String?,
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

    /**
     * Replaces the generated data-class text so no field value appears; generated equality still
     * uses all three fields.
     */
    override fun toString(): String {
        return "UserAuthCheckReport{}"
    }
}
