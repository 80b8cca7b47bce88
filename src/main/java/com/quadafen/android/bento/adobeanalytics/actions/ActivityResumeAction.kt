/*
 * Passes the activity carried by a data report to AnalyticsWrapper.collectLifecycleData.
 */
package com.quadafen.android.bento.adobeanalytics.actions

import android.app.Activity
import com.quadafen.android.bento.adobeanalytics.wrapper.AnalyticsWrapper
import com.quadafen.android.bento.core.report.DataReport
import com.quadafen.android.bento.core.report.Report

/**
 * Resumes Adobe lifecycle collection each time an activity resumes (ActivityPauseAction pauses it).
 */
class ActivityResumeAction : AdobeAction {
    constructor()
    constructor(analyticsWrapper: AnalyticsWrapper) : super(analyticsWrapper)

    override fun execute(report: Report) {
        // Any other report or data yields null, and the wrapper then collects lifecycle data
        // without an activity.
        analyticsWrapper.collectLifecycleData((report as? DataReport<*>)?.data as? Activity)
    }
}
