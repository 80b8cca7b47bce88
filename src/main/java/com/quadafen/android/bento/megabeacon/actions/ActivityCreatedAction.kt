/*
 * Life-cycle action that resets the time-spent start to now; AdobeReportAction later reads the
 * elapsed seconds.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.event.action.Action
import com.quadafen.android.bento.core.report.Report
import com.quadafen.android.bento.megabeacon.cache.TimeSpentCache
import com.quadafen.util.Time

/**
 * Restarts the time-spent clock that app report beacons carry.
 */
class ActivityCreatedAction : Action {
    override fun execute(report: Report) {
        // Overwrites any earlier start, so time counts from the most recently created activity.
        TimeSpentCache.getInstance().start(Time.javaTimeSource())
    }
}
