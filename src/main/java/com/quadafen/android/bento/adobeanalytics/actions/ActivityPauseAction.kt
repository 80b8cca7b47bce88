/*
 * Pauses the inherited wrapper's lifecycle data collection when an activity pauses; the
 * one-argument constructor injects that wrapper.
 */
package com.quadafen.android.bento.adobeanalytics.actions

import com.quadafen.android.bento.adobeanalytics.wrapper.AnalyticsWrapper
import com.quadafen.android.bento.core.report.Report

class ActivityPauseAction : AdobeAction {

    constructor()
    constructor(analyticsWrapper: AnalyticsWrapper) : super(analyticsWrapper)

    override fun execute(report: Report) {
        analyticsWrapper.pauseCollectingLifecycleData()

    }
}
