/*
 * Reports a failed logout for an mvpd with an optional error code; as a plain class, it compares
 * by identity.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.tracker.BaseTracker

class LogoutError(val mvpd: String, val errorCode: String?) : Report {
    override fun track(tracker: BaseTracker) {
        tracker.report(this)
    }

}
