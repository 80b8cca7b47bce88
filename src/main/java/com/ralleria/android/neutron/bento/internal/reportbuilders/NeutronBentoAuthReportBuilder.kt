/*
 * Maps authentication, subscription and auth-screen reports to ReportMaps, with one overload or
 * named builder per event. Every method starts from reportMapFactory.commonParamsForAppEvents with
 * an activity type and, in some cases, a page name or the configured appId, then chains fixed or
 * report-derived values. Page-view builders read the values currently held by the two
 * ReportValueTrackingManagers at build time. The auth-screen click builders share
 * authScreenCommonParams, most of them through authScreenLinkParam.
 */
package com.ralleria.android.neutron.bento.internal.reportbuilders

import com.ralleria.android.neutron.bento.integrationapi.ReportMapFactory
import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.bento.BentoController
import com.quadafen.playplex.reporting.bento.ReportMap
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.ActivityType
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.reports.AuthRoadBlockGetStartedClickReport
import com.quadafen.playplex.reporting.reports.AuthSubscriptionLinkClickReport
import com.quadafen.playplex.reporting.reports.LogoutReport
import com.quadafen.playplex.reporting.reports.MvpdAuthCompleteReport
import com.quadafen.playplex.reporting.reports.MvpdAuthStartReport
import com.quadafen.playplex.reporting.reports.MvpdPickReport
import com.quadafen.playplex.reporting.reports.MvpdReport
import com.quadafen.playplex.reporting.reports.RestoreSubscriptionReport
import com.quadafen.playplex.reporting.reports.SubscriptionSuccessReport
import com.quadafen.playplex.reporting.reports.UserAuthCheckReport
import com.quadafen.playplex.reporting.reports.page.AuthRoadBlockEnteredReport
import com.quadafen.playplex.reporting.reports.page.AuthScreenEnteredReport
import com.quadafen.playplex.reporting.reports.page.PrivacyPolicyReport
import com.quadafen.playplex.reporting.reports.page.TermsAndConditionsReport

import javax.inject.Inject

class NeutronBentoAuthReportBuilder @Inject constructor(
    private val reportMapFactory: ReportMapFactory,
    private val reportValueTrackingManager: ReportValueTrackingManager<PageInfo>,
    private val bentoConfig: BentoConfig,
    private val bentoController: BentoController,
    private val entryLocationReportValueTrackingManager: ReportValueTrackingManager<EntryLocation>
) {

    /**
     * fromDeeplink drives both CHANNEL and TVE_STEP, so the two values never mix. A deeplink start
     * reports Deeplink Path with TVE:deeplink:Auth Start, and a normal start reports auth
     * selection screen with TVE:Auth Selection:Auth Start.
     */
    fun buildReport(report: MvpdAuthStartReport): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.TVE_AUTH_START)
        .put(ReportingNames.VID_FRANCHISE, "n/a")
        .put(ReportingNames.VID_EPTITLE, "n/a")
        .put(
            ReportingNames.CHANNEL,
            if (report.fromDeeplink) "Deeplink Path" else "auth selection screen"
        )
        .put(ReportingNames.TVE_MVPD, report.mvpdCode)
        .put(
            ReportingNames.TVE_STEP,
            if (report.fromDeeplink) "TVE:deeplink:Auth Start" else "TVE:Auth Selection:Auth Start"
        )
        .put(ReportingNames.EP_MGID, "n/a")

    /**
     * Same deeplink split as the auth-start builder, but the non-deeplink step is labelled manual
     * select rather than Auth Selection.
     */
    fun buildReport(report: MvpdPickReport): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.MVPD_PICK)
        .put(ReportingNames.VID_FRANCHISE, "n/a")
        .put(ReportingNames.VID_EPTITLE, "n/a")
        .put(
            ReportingNames.CHANNEL,
            if (report.fromDeeplink) "Deeplink Path" else "auth selection screen"
        )
        .put(ReportingNames.TVE_MVPD, report.mvpdCode)
        .put(
            ReportingNames.TVE_STEP,
            if (report.fromDeeplink) "TVE:deeplink:MVPD Pick" else "TVE:manual select:MVPD Pick"
        )
        .put(ReportingNames.EP_MGID, "n/a")

    /**
     * Both MVPD list builders send only the common params and differ just in activity type.
     */
    fun buildViewAllMvpdsClickedReport(): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.MVPD_SEE_ALL)

    fun buildViewAllMvpdsSearchReport(): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.MVPD_SEARCH)

    /**
     * Unlike start and pick, the completion map carries no TVE_MVPD entry; the deeplink flag still
     * chooses channel and step together.
     */
    fun buildReport(report: MvpdAuthCompleteReport): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.TVE_AUTH_COMPLETE)
        .put(ReportingNames.VID_FRANCHISE, "n/a")
        .put(ReportingNames.VID_EPTITLE, "n/a")
        .put(
            ReportingNames.CHANNEL,
            if (report.fromDeeplink) "Deeplink Path" else "auth selection screen"
        )
        .put(
            ReportingNames.TVE_STEP,
            if (report.fromDeeplink) "TVE:deeplink:Auth Complete" else "TVE:Auth Selection:Auth Complete"
        )
        .put(ReportingNames.EP_MGID, "n/a")

    fun buildReport(report: TermsAndConditionsReport) =
        authScreenLinkParam("_terms of use", "terms of use")

    fun buildReport(report: PrivacyPolicyReport) =
        authScreenLinkParam("_privacy policy", "privacy policy")

    /**
     * ACT_NAME embeds the MVPD, so an mvpd of xyz yields mvpd pick_xyz.
     */
    fun buildReport(report: MvpdReport) =
        authScreenCommonParams()
            .put(ReportingNames.ACT_NAME, "mvpd pick_${report.mvpd}")
            .put(ReportingNames.LINK_DESTINATION, "no-destination")

    /**
     * Adds a fixed Direct To Consumer MVPD to the shared link params; ACT_NAME becomes auth
     * selection screen_restore purchase.
     */
    fun buildReport(report: RestoreSubscriptionReport) =
        authScreenLinkParam("_restore purchase", "restore purchase")
            .put(ReportingNames.TVE_MVPD, "Direct To Consumer")

    /**
     * Entries are added inside apply on the map the factory returns, and apply returns that same
     * receiver, not the results of the puts. ENTRY_LOCATION and PREV_PAGE_NAME take whatever the
     * tracking managers hold at this call, so building after the tracked values change reports the
     * newer ones.
     */
    fun buildReport(report: AuthScreenEnteredReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.PAGE_VIEW,
            "auth selection screen"
        ).apply {
            put(ReportingNames.ENTRY_LOCATION, entryLocationReportValueTrackingManager.lastReportValue)
            put(ReportingNames.CHANNEL, "auth-selection-screen")
            put(ReportingNames.PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
            put(ReportingNames.PAGE_TYPE, "auth-selection-screen")
            put(ReportingNames.ORIENTATION, "portrait")
            put(ReportingNames.FRANCHISE, "No Franchise")
            put(ReportingNames.FRANCHISE_ID, "No Franchise")
            // NAV_ID is written only when the controller's navId is non-null and non-empty;
            // otherwise the key is left out rather than sent blank.
            bentoController.appContextData.navId?.takeIf(String::isNotEmpty)
                ?.let { put(ReportingNames.NAV_ID, it) }
        }
    }

    fun buildReport(report: SubscriptionSuccessReport): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.D2C_AUTH_COMPLETE, "Home")
        .put(ReportingNames.VID_FRANCHISE, "No Franchise")
        .put(ReportingNames.VID_EPTITLE, "no-eptitle")
        .put(ReportingNames.CHANNEL, "D2C")
        .put(ReportingNames.TVE_STEP, "TVE:home:D2C Auth Complete")

    /**
     * authDays goes through a string template. A null authExpired or purchasedFrom falls back to a
     * readable placeholder instead of being omitted, while authExpired false becomes the text
     * false.
     */
    fun buildReport(report: UserAuthCheckReport): ReportMap = reportMapFactory
        .commonParamsForAppEvents(ActivityType.USER_AUTH_CHECK)
        .put(ReportingNames.AUTH_DAYS, "${report.authDays}")
        .put(
            ReportingNames.AUTH_EXPIRED,
            report.authExpired?.toString() ?: "Information not available"
        )
        .put(
            ReportingNames.PURCHASED_FROM,
            report.purchasedFrom ?: "Not Applicable"
        )

    fun buildReport(report: LogoutReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.TVE_LOGOUT)
            .put(ReportingNames.VID_FRANCHISE, "No Franchise")
            .put(ReportingNames.VID_EPTITLE, "no-eptitle")
            .put(ReportingNames.CHANNEL, "settings")
            .put(ReportingNames.TVE_MVPD, report.mvpd)
            .put(ReportingNames.EP_MGID, "n/a")
            .put(ReportingNames.TVE_STEP, "TVE:settings:Logout")
    }

    fun buildReport(report: AuthRoadBlockGetStartedClickReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(ReportingNames.PAGE_TYPE, "auth roadblock screen")
            .put(ReportingNames.ACT_NAME, "auth roadblock screen_get_started")
            .put(ReportingNames.LINK_DESTINATION, "auth selection screen")
            .put(ReportingNames.ACT_PAGE_NAME, "auth roadblock screen")
    }

    /**
     * TVE_STEP appends productId after an underscore, so a productId of abc gives TVE:home:D2C
     * Auth Start_abc.
     */
    fun buildReport(report: AuthSubscriptionLinkClickReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.D2C_AUTH_START,
            bentoConfig.appId
        )
            .put(ReportingNames.LINK_DESTINATION, "no-destination")
            .put(ReportingNames.ITEM_POSITION, "no-item")
            .put(ReportingNames.TEMPLATE_TYPE, "no-template")
            .put(ReportingNames.ACT_PAGE_NAME, "auth selection screen")
            .put(ReportingNames.TVE_MVPD, "Direct To Consumer")
            .put(ReportingNames.CHANNEL, "D2C")
            .put(ReportingNames.TVE_STEP, "TVE:home:D2C Auth Start_${report.productId}")
    }

    /**
     * Like the auth-screen page view but without entry location, franchise or nav id values; the
     * previous page name is still read from the tracking manager when this is called.
     */
    fun buildReport(report: AuthRoadBlockEnteredReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.PAGE_VIEW,
            "auth roadblock screen"
        )
            .put(ReportingNames.CHANNEL, "auth roadblock screen")
            .put(ReportingNames.PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
            .put(ReportingNames.PAGE_TYPE, "auth roadblock screen")
            .put(ReportingNames.ORIENTATION, "portrait")
    }

    /**
     * Builds ACT_NAME by appending link to a fixed prefix, so each caller passes its suffix with a
     * leading underscore. For example, _terms of use becomes auth selection screen_terms of use,
     * with terms of use as the destination.
     */
    private fun authScreenLinkParam(
        link: String,
        destination: String
    ) = authScreenCommonParams()
        .put(ReportingNames.ACT_NAME, "auth selection screen" + link)
        .put(ReportingNames.LINK_DESTINATION, destination)

    /**
     * Base for every auth-screen click: an ACTION event keyed by the configured appId, with the
     * auth-selection page type and action page name.
     */
    private fun authScreenCommonParams() =
        reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(ReportingNames.PAGE_TYPE, "auth selection")
            .put(ReportingNames.ACT_PAGE_NAME, "auth selection screen")
}
