/*
 * Builds the two search reporting maps: a SEARCH event for populated results and a page view for
 * entering the search screen. Both start from the factory's common params, the first keyed by the
 * configured appId and the second by the Search page name.
 */
package com.ralleria.android.neutron.bento.internal.reportbuilders

import com.ralleria.android.neutron.bento.integrationapi.ReportMapFactory
import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.bento.ReportMap
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.ActivityType
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.reports.SearchReport
import com.quadafen.playplex.reporting.reports.SearchScreenEnteredReport

import javax.inject.Inject

class NeutronBentoSearchReportBuilder @Inject constructor(
    private val reportMapFactory: ReportMapFactory,
    private val reportValueTrackingManager: ReportValueTrackingManager<PageInfo>,
    private val bentoConfig: BentoConfig
) {

    /**
     * The search-specific fields come from putSearchReportParams, applied last to the map built so
     * far.
     */
    fun buildReport(report: SearchReport): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.SEARCH, bentoConfig.appId)
        .put(ReportingNames.ACT_NAME, "SearchResultsPopulate")
        .put(ReportingNames.ACT_PAGE_NAME, "Search")
        .put(ReportingNames.MOD_NAME, "Search")
        .putSearchReportParams(report)

    /**
     * PREV_PAGE_NAME is read from the tracking manager at call time, and SEARCH_OVERLAY is always
     * sent as the string true.
     */
    fun buildReport(report: SearchScreenEnteredReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.PAGE_VIEW, "Search")
            .put(ReportingNames.CHANNEL, "Search")
            .put(ReportingNames.FRANCHISE, "No Franchise")
            .put(ReportingNames.FRANCHISE_ID, "No Franchise")
            .put(ReportingNames.PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
            .put(ReportingNames.PAGE_TYPE, "search-search")
            .put(ReportingNames.SEARCH_OVERLAY, "true")
    }
}
