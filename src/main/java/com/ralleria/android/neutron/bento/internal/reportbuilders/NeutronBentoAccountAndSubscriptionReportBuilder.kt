/*
 * Turns account, sign-in, sign-out and subscription reports into ReportMaps for analytics. Every
 * overload starts from reportMapFactory.commonParamsForAppEvents with an activity type. The
 * page-view overloads also pass a page name, then go through putSubscriptionFunnelCommonParams,
 * which adds the shared funnel fields and reads the last tracked entry location and page info. The
 * two sign-out action overloads skip the funnel fields and instead record an action name, the
 * current page and a module name. The caller's static report type selects the overload.
 */
package com.ralleria.android.neutron.bento.internal.reportbuilders

import com.ralleria.android.neutron.bento.integrationapi.ReportMapFactory
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.bento.ReportMap
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.bento.constants.ReportingValues
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.reports.AccountCreationSuccessReport
import com.quadafen.playplex.reporting.reports.SubscriptionCreationSuccessReport
import com.quadafen.playplex.reporting.reports.SubscriptionRestorationSuccessReport
import com.quadafen.playplex.reporting.reports.action.AccountSignOutButtonClickedReport
import com.quadafen.playplex.reporting.reports.action.AccountSignOutSuccessReport
import com.quadafen.playplex.reporting.reports.page.AccountCreationEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountCreationSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountDetailsEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountResetPassEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountResetPassSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSignInEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSignInSuccessReport
import com.quadafen.playplex.reporting.reports.page.SubscriptionEnteredReport
import com.quadafen.playplex.reporting.reports.page.SubscriptionSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.WelcomeScreenEnteredReport
import javax.inject.Inject

/**
 * The two tracking managers are queried each time a map is built, so a map reflects whatever value
 * was last recorded at that moment; values recorded later do not change a map that is already
 * built.
 */
internal class NeutronBentoAccountAndSubscriptionReportBuilder @Inject constructor(
    private val reportMapFactory: ReportMapFactory,
    private val entryLocationReportValueTrackingManager: ReportValueTrackingManager<EntryLocation>,
    private val pageInfoReportValueTrackingManager: ReportValueTrackingManager<PageInfo>
) {

    /**
     * The page-view overloads differ only in page name and page type. The report argument is read
     * only by AccountSignInEnteredReport and the two sign-out overloads; the rest use fixed names.
     */
    fun buildReport(report: AccountCreationEnteredReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Account Create Screen"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    fun buildReport(report: AccountCreationSuccessEnteredReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Account Creation Success Screen"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    fun buildReport(report: AccountCreationSuccessReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Account Create Success"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    fun buildReport(report: AccountDetailsEnteredReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Account Manage Subscription Screen"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    fun buildReport(report: AccountResetPassEnteredReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Account Reset Password Screen"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    fun buildReport(report: AccountResetPassSuccessEnteredReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Account Reset Password Success Screen"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    /**
     * The page name comes from the report, so each sign-in entry screen keeps its own name. Page
     * type is "Sign In" rather than "Subscription Funnel", the same as for sign-in success.
     */
    fun buildReport(report: AccountSignInEnteredReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            report.pageName
        ).putSubscriptionFunnelCommonParams("Sign In")

    /**
     * Action event: no page name goes to commonParamsForAppEvents, and ACT_PAGE_NAME carries
     * report.currentPage instead. No funnel fields are added, so CHANNEL, ENTRY_LOCATION and the
     * franchise keys are not set here.
     */
    fun buildReport(report: AccountSignOutSuccessReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(ReportingValues.ActivityType.ACTION)
            .put(
                ReportingNames.ACT_NAME,
                "User Signed out"
            )
            .put(ReportingNames.ACT_PAGE_NAME, report.currentPage)
            .put(ReportingNames.MOD_NAME, "signout")

    fun buildReport(report: AccountSignInSuccessReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Account Sign In Success"
        ).putSubscriptionFunnelCommonParams("Sign In")

    fun buildReport(report: SubscriptionCreationSuccessReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Subscription Creation Success"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    fun buildReport(report: SubscriptionRestorationSuccessReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Subscription Restoration Success"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    fun buildReport(report: SubscriptionEnteredReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Start Your Subscription Screen"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    fun buildReport(report: SubscriptionSuccessEnteredReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Subscription Funnel Success Screen"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    fun buildReport(report: WelcomeScreenEnteredReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            "Welcome Screen"
        ).putSubscriptionFunnelCommonParams("Subscription Funnel")

    /**
     * Shares MOD_NAME "signout" and the ACT_PAGE_NAME source with the sign-out success overload.
     * Only ACT_NAME tells a button click apart from a completed sign-out.
     */
    fun buildReport(report: AccountSignOutButtonClickedReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(ReportingValues.ActivityType.ACTION)
            .put(
                ReportingNames.ACT_NAME,
                "Sign out Button Clicked"
            )
            .put(ReportingNames.ACT_PAGE_NAME, report.currentPage)
            .put(ReportingNames.MOD_NAME, "signout")

    /**
     * Adds the fields shared by every page-view report: a fixed channel, fixed franchise
     * placeholders, fixed module and recommendation labels, and the given page type.
     * ENTRY_LOCATION and PREV_PAGE_NAME hold the trackers' last values as passed, so they show the
     * previous entry point and page, not the one being reported.
     */
    private fun ReportMap.putSubscriptionFunnelCommonParams(pageType: String): ReportMap =
        put(ReportingNames.CHANNEL, "D2C")
            .put(ReportingNames.ENTRY_LOCATION, entryLocationReportValueTrackingManager.lastReportValue)
            .put(ReportingNames.FRANCHISE, "No Franchise")
            .put(ReportingNames.FRANCHISE_ID, "No Franchise")
            .put(ReportingNames.PAGE_TYPE, pageType)
            .put(ReportingNames.PREV_PAGE_NAME, pageInfoReportValueTrackingManager.lastReportValue)
            .put(ReportingNames.SHOWN_MODULE_IDS, "no modules shown")
            .put(ReportingNames.VIDEO_RECO, "no-recommendation-set")
}
