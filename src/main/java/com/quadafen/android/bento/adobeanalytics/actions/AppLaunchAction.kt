/*
 * On app launch, points the inherited wrapper at the cached app context and asks it for the Adobe
 * marketing ID; the other constructor injects a wrapper.
 */
package com.quadafen.android.bento.adobeanalytics.actions

import com.quadafen.android.bento.adobeanalytics.wrapper.AnalyticsWrapper
import com.quadafen.android.bento.core.BentoCache
import com.quadafen.android.bento.core.report.Report

class AppLaunchAction : AdobeAction {

    constructor()

    constructor(analyticsWrapper: AnalyticsWrapper) : super(analyticsWrapper)

    override fun execute(report: Report) {
        analyticsWrapper.setContext(BentoCache.getAppContext())
        analyticsWrapper.retrieveAdobeMarketingId()
    }
}
