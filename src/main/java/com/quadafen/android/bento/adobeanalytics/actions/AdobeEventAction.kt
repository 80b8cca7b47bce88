/*
 * Builds one context-data map per app report and hands it to the wrapper's trackState or
 * trackAction, which add the app id.
 */
package com.quadafen.android.bento.adobeanalytics.actions

import com.quadafen.android.bento.adobeanalytics.wrapper.AnalyticsWrapper
import com.quadafen.android.bento.adobecommons.toAdobeContextData
import com.quadafen.android.bento.core.BentoCache
import com.quadafen.android.bento.core.report.AppReport
import com.quadafen.android.bento.core.report.Report

/**
 * Sends an app report to Adobe Analytics: a page view as a state named after the page, an action as an
 * action named after the report's action. The context data holds the app context data, the report's named
 * fields under their "v." names, and its extras.
 */
class AdobeEventAction : AdobeAction {
    constructor()
    constructor(analyticsWrapper: AnalyticsWrapper) : super(analyticsWrapper)

    override fun execute(report: Report) {
        if (report !is AppReport) return
        val contextData = contextDataOf(report)
        if (report.isPageView) {
            // The state name falls back from page name to page id to an empty string, so a report
            // with neither is still tracked.
            analyticsWrapper.trackState(report.pageName ?: report.pageId ?: "", contextData)
        } else {
            analyticsWrapper.trackAction(report.action ?: "", contextData)
        }
    }

    private fun contextDataOf(report: AppReport): Map<String, Any> {
        // Later writes override earlier ones: app context data, then the vuid map, then the v.
        // fields, then extras; for example an extra named v.pageName replaces report.pageName.
        val contextData = mutableMapOf<String, Any>()
        // Null values are skipped here and for the v. fields because the map holds only non-null
        // values.
        BentoCache.getAppContextData().toAdobeContextData().forEach { (key, value) ->
            if (value != null) contextData[key] = value
        }
        contextData.putAll(BentoCache.getVuidMap(true))
        listOf(
            "v.pageName" to report.pageName,
            "v.prevPageName" to report.prevPageName,
            "v.activity" to report.action,
            "v.pageCat" to report.pageCategory,
            "v.pageID" to report.pageId,
            "v.channel" to report.channel,
            "v.pageFranchise" to report.pageFranchise,
            "v.vidFranchise" to report.videoFranchise,
            "v.vidTitle" to report.videoTitle
        ).forEach { (key, value) -> if (value != null) contextData[key] = value }
        contextData.putAll(report.extras())
        return contextData
    }
}
