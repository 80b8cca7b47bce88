/*
 * Forwards app reports that have a page name to AnalyticsWrapper.loadTargetLocation, using the
 * page name as the location.
 */
package com.quadafen.android.bento.adobeanalytics.actions

import com.quadafen.android.bento.adobeanalytics.wrapper.AnalyticsWrapper
import com.quadafen.android.bento.core.report.AppReport
import com.quadafen.android.bento.core.report.Report

/**
 * Sends a Target request for the page of an app report, with the report's extras as parameters. Reports
 * without a page name are not sent.
 */
class AdobeTargetAction : AdobeAction {
    constructor()
    constructor(analyticsWrapper: AnalyticsWrapper) : super(analyticsWrapper)

    override fun execute(report: Report) {
        if (report !is AppReport) return
        // Unlike AdobeEventAction there is no fallback to the page id: a report without a page
        // name stops here.
        val location = report.pageName ?: return
        analyticsWrapper.loadTargetLocation(location, report.extras())
    }
}
