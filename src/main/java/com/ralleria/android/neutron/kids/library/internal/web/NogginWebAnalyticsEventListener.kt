/*
 * Turns analytics events from the web layer into reports and shared tracking state. A paywall
 * opening records the entry location, and subscription-funnel web events are enriched with that
 * location and fixed placeholder values before they are reported. Page views update the last page
 * info, and nav-id events set or clear the shared nav id. Call order matters, because a funnel
 * event reads whatever entry location the latest PaywallOpened event stored.
 */
package com.ralleria.android.neutron.kids.library.internal.web

import com.sybenia.shared.core.makeExhaustive
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEvent
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventType
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.bento.constants.ReportingValues
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.pageinfo.WebPageInfo
import com.quadafen.playplex.reporting.reports.SubscriptionSuccessReport
import com.quadafen.playplex.reporting.reports.WebReport
import javax.inject.Inject

class NogginWebAnalyticsEventListener @Inject constructor(
    private val tracker: Tracker,
    private val entryLocationReportValueTrackingManager: ReportValueTrackingManager<EntryLocation>,
    private val pageInfoReportValueTrackingManager: ReportValueTrackingManager<PageInfo>,
    private val navIdParamUpdater: NavIdParamUpdater
) : AnalyticsEventListener {

    override fun onNext(event: AnalyticsEvent) {
        // The when is used as an expression through makeExhaustive, so the compiler demands a
        // branch for each event subtype.
        when (event) {
            is AnalyticsEvent.PaywallOpened -> handlePaywallOpened()
            is AnalyticsEvent.SubscriptionSuccess -> handleSubscriptionSuccess()
            is AnalyticsEvent.Web -> handleFullAnalytics(event)
            is AnalyticsEvent.NavIdParamUpdate -> handleNavIdParamUpdate(event)
            is AnalyticsEvent.ScreenClosed -> handleScreenClosed()
        }.makeExhaustive
    }

    /**
     * Closing a screen resets the nav id to EMPTY_NAV_ID instead of keeping the last one.
     */
    private fun handleScreenClosed() {
        navIdParamUpdater.setNavId(EMPTY_NAV_ID)
    }

    private fun handleSubscriptionSuccess() {
        tracker.report(SubscriptionSuccessReport())
    }

    private fun handleFullAnalytics(event: AnalyticsEvent.Web) {
        val analyticsType = event.type
        var reportedEventData = event.params

        // Only subscription-funnel events get the extra parameters; every other type is reported
        // with its params as received.
        if (analyticsType == AnalyticsEventType.SUBSCRIPTION_FUNNEL) {
            reportedEventData = reportedEventData.addAdditionalParameters()
        }

        tracker.report(WebReport(reportedEventData))

        // The page-view check runs on the possibly enriched map after the report is sent, so the
        // report goes out even when no page name exists.
        if (reportedEventData.isPageViewCall()) {
            applyLatestPageInfo(reportedEventData.getPageNameParam())
        }
    }

    /**
     * A null page name leaves the previously stored page info unchanged.
     */
    private fun applyLatestPageInfo(pageName: String?) {
        pageName?.let { pageInfoReportValueTrackingManager.setLastReportValue(WebPageInfo(it)) }
    }

    private fun handleNavIdParamUpdate(event: AnalyticsEvent.NavIdParamUpdate) {
        navIdParamUpdater.setNavId(event.value)
    }

    private fun handlePaywallOpened() {
        entryLocationReportValueTrackingManager.setLastReportValue(EntryLocation.GrownupsSubscribe)
    }

    /**
     * Works on a copy and overwrites same-named keys sent by the web, e.g. a web-supplied
     * franchise value becomes "No Franchise".
     */
    private fun Map<String, String>.addAdditionalParameters(): Map<String, String> {
        return toMutableMap().apply {
            this[ReportingNames.ENTRY_LOCATION.reportingNames] =
                entryLocationReportValueTrackingManager.lastReportValue
            this[ReportingNames.FRANCHISE.reportingNames] = "No Franchise"
            this[ReportingNames.FRANCHISE_ID.reportingNames] = "No Franchise"
            this[ReportingNames.CHANNEL.reportingNames] = "Not Applicable"
        }
    }

    /**
     * A missing activity key yields null, which never matches, so the result is false.
     */
    private fun Map<String, String>.isPageViewCall(): Boolean =
        this[ReportingNames.ACTIVITY.reportingNames] == ReportingValues.ActivityType.PAGE_VIEW.reportingValue

    private fun Map<String, String>.getPageNameParam(): String? =
        this[ReportingNames.PAGE_NAME.reportingNames]
}
