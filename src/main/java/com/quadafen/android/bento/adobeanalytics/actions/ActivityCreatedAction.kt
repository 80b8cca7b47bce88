/*
 * Starts the inherited time-spent cache from the Java time source when an activity is created.
 */
package com.quadafen.android.bento.adobeanalytics.actions

import com.quadafen.android.bento.core.report.Report
import com.quadafen.util.Time

class ActivityCreatedAction : AdobeAction() {

    override fun execute(report: Report) {
        timeSpentCache.start(Time.javaTimeSource())
    }
}
