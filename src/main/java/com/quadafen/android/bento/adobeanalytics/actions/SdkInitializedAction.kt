/*
 * Reads the app context and app id from BentoCache and passes them, then the Marketing Cloud id
 * request, to AnalyticsWrapper.
 */
package com.quadafen.android.bento.adobeanalytics.actions

import com.quadafen.android.bento.adobeanalytics.wrapper.AnalyticsWrapper
import com.quadafen.android.bento.core.BentoCache
import com.quadafen.android.bento.core.report.Report

/**
 * Once Bento has its configuration, hands Adobe the app context and id and loads the Marketing Cloud id.
 */
class SdkInitializedAction : AdobeAction {
    constructor()
    constructor(analyticsWrapper: AnalyticsWrapper) : super(analyticsWrapper)

    override fun execute(report: Report) {
        // Without an app context neither the app id nor the Marketing Cloud id is set.
        val context = BentoCache.getAppContext() ?: return
        analyticsWrapper.setAppId(context, BentoCache.getAppId())
        analyticsWrapper.retrieveAdobeMarketingId()
    }
}
