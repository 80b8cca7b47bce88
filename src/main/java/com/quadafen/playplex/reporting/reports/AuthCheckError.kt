/*
 * Reports an authentication check error with a nullable error code by passing itself to the
 * tracker.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

data class AuthCheckError(val errorCode: String?) : Report {
    override fun track(tracker: BaseTracker) = tracker.report(this)
}
