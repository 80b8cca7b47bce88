/*
 * Event bundling a code, a nullable error code and a missing-permission flag, all delivered
 * together to the tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class MvpdLoginErrorReport(
    val mvpdCode: String,
    val errorCode: String?,
    val missingPermission: Boolean
) : Report {

    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

}
