/*
 * Turns each kind of app reporting event into a ReportMap of analytics fields. Every overload
 * starts from a base map made by reportMapFactory: WebReport uses commonParamsForExternalEvents
 * and all the others use commonParamsForAppEvents with an activity type and a page name or app id.
 * Each then chains fixed labels and values read from the report. The class keeps no state of its
 * own. Several overloads read reportValueTrackingManager.getLastReportValue() to fill the previous
 * page or to build navigation ids, and the home and video page views also check
 * bentoController.appContextData.navId, so their output depends on what those shared objects hold
 * at call time.
 */
package com.ralleria.android.neutron.bento.internal.reportbuilders

import com.ralleria.android.neutron.bento.integrationapi.ReportMapFactory
import com.ralleria.android.neutron.bento.internal.extension.putFranchiseParams
import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.bento.BentoController
import com.quadafen.playplex.reporting.bento.ReportMap
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.*
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.ActivityType
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.reports.AbTestNotificationReport
import com.quadafen.playplex.reporting.reports.AdjustReport
import com.quadafen.playplex.reporting.reports.AlertReport
import com.quadafen.playplex.reporting.reports.BrandClickReport
import com.quadafen.playplex.reporting.reports.ChromecastConnectionReport
import com.quadafen.playplex.reporting.reports.CountryCheckCallReport
import com.quadafen.playplex.reporting.reports.DeeplinkReport
import com.quadafen.playplex.reporting.reports.HomeItemSelectReport
import com.quadafen.playplex.reporting.reports.ModuleImpressionReport
import com.quadafen.playplex.reporting.reports.PlayerContinueWatchingClickedReport
import com.quadafen.playplex.reporting.reports.PlayerFastForwardClickedReport
import com.quadafen.playplex.reporting.reports.PlayerRewindClickedReport
import com.quadafen.playplex.reporting.reports.QuickAccessButtonClickReport
import com.quadafen.playplex.reporting.reports.SeeAllClickReport
import com.quadafen.playplex.reporting.reports.SimpleDetailsTabClickedReport
import com.quadafen.playplex.reporting.reports.SimpleSeasonSelectedReport
import com.quadafen.playplex.reporting.reports.WebReport
import com.quadafen.playplex.reporting.reports.action.DeviceConcurrencyRemoveReport
import com.quadafen.playplex.reporting.reports.action.OnProfileSelectedReport
import com.quadafen.playplex.reporting.reports.action.PrivacyButtonClickedReport
import com.quadafen.playplex.reporting.reports.action.UserDetailsReport
import com.quadafen.playplex.reporting.reports.page.BrandPageReport
import com.quadafen.playplex.reporting.reports.page.DeviceConcurrencyEnteredReport
import com.quadafen.playplex.reporting.reports.page.ProfileSelectorReport
import com.quadafen.playplex.reporting.reports.page.SeeAllEnteredReport
import com.quadafen.playplex.reporting.reports.page.SettingsPageEntryReport
import com.quadafen.playplex.reporting.reports.page.SimpleDetailsPageSelectedReport
import com.quadafen.playplex.reporting.reports.page.SimpleHomeViewEnteredReport
import com.quadafen.playplex.reporting.reports.page.SplashScreenEnteredReport
import com.quadafen.playplex.reporting.reports.page.VideoPageEntryReport
import com.quadafen.playplex.reporting.reports.page.WinbackEnteredReport
import com.quadafen.playplex.reporting.reports.page.WinbackPurchaseFailedReport
import com.quadafen.playplex.reporting.reports.page.WinbackPurchaseSuccesfulReport
import com.quadafen.playplex.reporting.reports.page.WinbackSkipForNowSelectedReport
import com.quadafen.playplex.reporting.reports.page.WinbackSubscribeSelectedReport
import com.quadafen.playplex.utils.orIfEmpty
import java.util.Locale
import javax.inject.Inject

/**
 * Which buildReport overload runs is chosen from the report's static type at the call site.
 * Page-view overloads pass a page name as the second argument to commonParamsForAppEvents. Most
 * action-style overloads pass bentoConfig.appId instead, but ModuleImpressionReport and
 * DeviceConcurrencyRemoveReport pass their own values.
 */
class NeutronBentoReportBuilder @Inject constructor(
    private val reportMapFactory: ReportMapFactory,
    private val reportValueTrackingManager: ReportValueTrackingManager<PageInfo>,
    private val bentoConfig: BentoConfig,
    private val pageNameBuilderImpl: PageNameBuilderImpl,
    private val bentoController: BentoController
) {

    /**
     * Home page view with the fixed page name "home". The franchise fields are filled with
     * NO_FRANCHISE, and the previous page name is whatever the tracking manager last recorded.
     */
    fun buildReport(report: SimpleHomeViewEnteredReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.PAGE_VIEW, "home")
            .put(FRANCHISE, NO_FRANCHISE)
            .put(FRANCHISE_ID, NO_FRANCHISE)
            .put(CHANNEL, "home")
            .put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
            .put(PAGE_TYPE, "home-screen")
            .also {
                // NAV_ID is set to "Entry Page" only when the controller has no navigation id,
                // whether null or "". When a navId already exists, this overload adds no NAV_ID
                // entry.
                if (bentoController.appContextData.navId.isNullOrEmpty()) {
                    it.put(NAV_ID, "Entry Page")
                }
            }
    }

    /**
     * Deeplink action. A null campaign becomes "no-campaign". Source and destination go through
     * orIfEmpty with "android" and "no-destination" as the alternatives. vidTitle is passed as is,
     * and the remaining fields are fixed placeholders that mark the event as a deeplink.
     */
    fun buildReport(report: DeeplinkReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(CAMPAIGN, report.campaign ?: "no-campaign")
            .put(SOURCE, report.source.orIfEmpty("android"))
            .put(ACT_NAME, "DeeplinkSelected")
            .put(LINK_DESTINATION, report.destinationPageName.orIfEmpty("no-destination"))
            .put(VID_TITLE, report.vidTitle)
            .put(TEMPLATE_TYPE, "no-template")
            .put(DEEPLINK, "true")
            .put(ITEM_POSITION, "no-item")
            .put(MOD_NAME, "deeplink")
    }

    /**
     * The module name starts from carouselName, with itemName as the orIfEmpty alternative, and
     * then gets the mgid suffix. For example, carouselName "Trending" with mgid "a:b:123" gives
     * "Trending carousel_123". ACT_NAME embeds the item name, so "Show" gives "clicks on Show".
     */
    fun buildReport(report: HomeItemSelectReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(
                MOD_NAME,
                report.carouselName.orIfEmpty(report.itemName).getCarouselModName(report.carouselMgid)
            )
            .put(ACT_NAME, "clicks on ${report.itemName}")
            .put(LINK_DESTINATION, report.destination)
            .put(ACT_PAGE_NAME, "home")
            .put(ITEM_POSITION, report.position)
            .put(PAGE_TYPE, "home-screen")
            .put(TEMPLATE_TYPE, report.templateType)
    }

    /**
     * Same module-name rule as the home item click, but carouselName has no alternative here. The
     * action, destination and page labels are all fixed to describe a see-all click on home.
     */
    fun buildReport(report: SeeAllClickReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(MOD_NAME, report.carouselName.getCarouselModName(report.carouselMgid))
            .put(ACT_NAME, "clicks on see-all")
            .put(LINK_DESTINATION, "see-all")
            .put(ACT_PAGE_NAME, "home")
            .put(PAGE_TYPE, "home-screen")
    }

    /**
     * Country-check event. APP_VERSION joins appName and appVersion with a space, and BRAND_ID
     * joins the configured brand name and the report country the same way. For example, brand
     * "Brand" with country "US" gives "Brand US". The acting page is the last tracked page value.
     */
    fun buildReport(report: CountryCheckCallReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.USER_COUNTRY_CHECK,
            bentoConfig.appId
        )
            .put(APP_COUNTRY, report.country)
            .put(APP_GEO_COUNTRY, report.geoCountry)
            .put(APP_LANGUAGE, report.language)
            .put(APP_VERSION, "${report.appName} ${report.appVersion}")
            .put(BRAND_ID, "${bentoConfig.brandName} ${report.country}")
            .put(MOD_NAME, "user-country-check")
            .put(ITEM_POSITION, "no-item")
            .put(LINK_DESTINATION, "no-destination")
            .put(ACT_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
    }

    /**
     * Details page view. The page name comes from buildDetailsPageName(title, page, false), and
     * the page type comes from buildDetailsPageType(page). The franchise fields are fixed to
     * NO_FRANCHISE, and the search report's fields are appended last via putSearchReportParams.
     */
    fun buildReport(report: SimpleDetailsPageSelectedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.PAGE_VIEW,
            pageNameBuilderImpl.buildDetailsPageName(report.title, report.page, false)
        )
            .put(PAGE_FRANCHISE, report.title)
            .put(PAGE_TYPE, pageNameBuilderImpl.buildDetailsPageType(report.page))
            .put(CHANNEL, "container detail screen")
            .put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
            .put(FRANCHISE, NO_FRANCHISE)
            .put(FRANCHISE_ID, NO_FRANCHISE).putSearchReportParams(report.searchReport)
    }

    /**
     * Tab click on a details page. ACT_NAME is derived from the tab that was clicked, while
     * ACT_PAGE_NAME is derived from the page the user was on, so both pages appear in one event.
     */
    fun buildReport(report: SimpleDetailsTabClickedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(
                ACT_NAME,
                pageNameBuilderImpl.buildActName(report.clickedPage)
            )
            .put(PAGE_TYPE, "container detail screen")
            .put(LINK_DESTINATION, "no-destination")
            .put(
                ACT_PAGE_NAME,
                pageNameBuilderImpl.buildActPageName(report.currentPage)
            )
    }

    /**
     * ACT_NAME is the prefix plus accessAction with its first character lowercased under
     * Locale.ROOT, so the result does not change with the device language. For example, "Play"
     * gives "quickAccessButton_play". The report title is used as the link destination.
     */
    fun buildReport(report: QuickAccessButtonClickReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(ACT_NAME, "quickAccessButton_" + report.accessAction.decapitalize(Locale.ROOT))
            .put(PAGE_TYPE, "container detail screen")
            .put(LINK_DESTINATION, report.title)
            .put(
                ACT_PAGE_NAME,
                pageNameBuilderImpl.buildActPageName(report.page)
            )
    }

    /**
     * The season is appended directly to the action name, so season 2 gives "clicks on season
     * filter_2". The acting page name is built from report.page.
     */
    fun buildReport(report: SimpleSeasonSelectedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(ACT_NAME, "clicks on season filter_" + report.season)
            .put(MOD_NAME, "container detail")
            .put(PAGE_TYPE, "container detail screen")
            .put(LINK_DESTINATION, "no-destination")
            .put(
                ACT_PAGE_NAME,
                pageNameBuilderImpl.buildActPageName(report.page)
            )
            .put(TEMPLATE_TYPE, "no-template")
            .put(ITEM_POSITION, "no-item")
    }

    /**
     * Settings page view with the fixed page name "settings". It records the previous tracked page
     * and uses the no-franchise placeholders.
     */
    fun buildReport(report: SettingsPageEntryReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.PAGE_VIEW, "settings")
            .put(CHANNEL, "settings")
            .put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
            .put(PAGE_TYPE, "settings screen")
            .put(FRANCHISE, NO_FRANCHISE)
            .put(FRANCHISE_ID, NO_FRANCHISE)
    }

    /**
     * Video page view whose name comes from buildVideoPageName(title, entityType). A null
     * franchiseID or franchise falls back to NO_FRANCHISE, and a null relatedTrayNav becomes "Not
     * Accessed from Related Tray". Search fields are appended before the nav-id check.
     */
    fun buildReport(report: VideoPageEntryReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.PAGE_VIEW,
            pageNameBuilderImpl.buildVideoPageName(report.title, report.entityType)
        )
            .put(CHANNEL, "Video")
            .put(FRANCHISE_ID, report.franchiseID ?: NO_FRANCHISE)
            .put(FRANCHISE, report.franchise ?: NO_FRANCHISE)
            .put(CONTENT_CONTAINER, report.contentContainer)
            .put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
            .put(PAGE_TYPE, "video-player-page")
            .put(RELATED_TRAY_NAV, report.relatedTrayNav ?: "Not Accessed from Related Tray")
            .putSearchReportParams(report.searchReport)
            .also {
                // Same entry-page rule as the home page view: NAV_ID is written only when the
                // controller's navId is null or empty.
                if (bentoController.appContextData.navId.isNullOrEmpty()) {
                    it.put(NAV_ID, "Entry Page")
                }
            }
    }

    /**
     * External (web) event. The base map is built entirely from the report's own params, and only
     * the previous page name is added on top.
     */
    fun buildReport(report: WebReport): ReportMap {
        return reportMapFactory.commonParamsForExternalEvents(report.params)
            .put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
    }

    /**
     * TEST_GROUP joins test id and group with a colon, so id 42 in group "B" gives "42:B".
     */
    fun buildReport(report: AbTestNotificationReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.AB_TEST, bentoConfig.appId)
            .put(TEST_GROUP, "${report.abTestId}:${report.abTestGroup}")
    }

    /**
     * Each Adjust field is looked up in report.params under that key's reportingNames and cast
     * with as String?. A missing entry or a null value yields null, while a present non-String
     * value throws ClassCastException.
     */
    fun buildReport(report: AdjustReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.ADJUST_DATA_RECEIVED,
            bentoConfig.appId
        )
            .put(KEY_ADGROUP, report.params[KEY_ADGROUP.reportingNames] as String?)
            .put(KEY_CAMPAIGN, report.params[KEY_CAMPAIGN.reportingNames] as String?)
            .put(KEY_CREATIVE, report.params[KEY_CREATIVE.reportingNames] as String?)
            .put(KEY_NETWORK, report.params[KEY_NETWORK.reportingNames] as String?)
    }

    /**
     * The action name is chosen from the connection flag: true gives "chromecast_connect" and
     * false gives "chromecast_disconnect". The page name is taken straight from the report.
     */
    fun buildReport(report: ChromecastConnectionReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(
                ACT_NAME, if (report.isChromecastConnected) {
                    "chromecast_connect"
                } else {
                    "chromecast_disconnect"
                }
            )
            .put(ACT_PAGE_NAME, report.pageName)
            .put(ITEM_POSITION, "no-item")
            .put(LINK_DESTINATION, "no-destination")
            .put(PV, "false")
    }

    /**
     * The position is written as row and column, so row 2 and column 3 give "row2-item3". The
     * brand name appears in both the destination and the action name.
     */
    fun buildReport(report: BrandClickReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(MOD_NAME, "brand-selector")
            .put(ITEM_POSITION, "row${report.row}-item${report.column}")
            .put(LINK_DESTINATION, "${report.brandName} home")
            .put(ACT_PAGE_NAME, "home")
            .put(ACT_NAME, "clicks on brand selector ${report.brandName}")
            .put(TEMPLATE_TYPE, "no-template")
    }

    /**
     * Brand page view. NAV_ID chains the last tracked value, the brand, the index plus one and a
     * fixed suffix. For example, last value "home", brand "Kids" and index 0 give
     * "home:Kids:1:brand-selector". The same last value is also written as PREV_PAGE_NAME, and
     * search fields are appended last.
     */
    fun buildReport(report: BrandPageReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.PAGE_VIEW, report.pageName)
            .put(CHANNEL, "home")
            .put(FRANCHISE, NO_FRANCHISE)
            .put(FRANCHISE_ID, NO_FRANCHISE)
            .put(
                NAV_ID,
                reportValueTrackingManager.getLastReportValue()
                    .plus(":")
                    .plus(report.brand)
                    .plus(":")
                    .plus((report.index + 1))
                    .plus(":brand-selector")
            )
            .put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
            .put(PAGE_TYPE, report.pageType).putSearchReportParams(report.searchReport)
    }

    /**
     * The page name is "see-all-" plus the module name. NAV_ID is the last tracked value and the
     * module name joined by a colon, so "home" with module "Trending" gives "home:Trending".
     */
    fun buildReport(report: SeeAllEnteredReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.PAGE_VIEW,
            "see-all-" + report.moduleName
        )
            .put(CHANNEL, "see-all")
            .put(FRANCHISE, NO_FRANCHISE)
            .put(FRANCHISE_ID, NO_FRANCHISE)
            .put(
                NAV_ID,
                reportValueTrackingManager.getLastReportValue().plus(":")
                    .plus(report.moduleName)
            )
            .put(PAGE_TYPE, "see-all-screen")
            .put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
    }

    /**
     * Splash page view; it adds only the page type to the base map.
     */
    fun buildReport(report: SplashScreenEnteredReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.PAGE_VIEW, "apploader")
            .put(PAGE_TYPE, "app loader")
    }

    /**
     * Impression event with the fixed page name "Home". The module list and recommendation data
     * source are passed from the report unchanged.
     */
    fun buildReport(report: ModuleImpressionReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.MODULE_IMPRESSION_TRACKING,
            "Home"
        )
            .put(MODULES, report.modules)
            .put(REC_DATASOURCE, report.dataSource)
    }

    /**
     * Profile selector page view. Unlike home and video, NAV_ID is always "Entry Page" here, with
     * no check of the controller's navId. PV is "true" and all franchise fields use NO_FRANCHISE.
     */
    fun buildReport(report: ProfileSelectorReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.PAGE_VIEW,
            "Profile Selector Screen"
        )
            .put(CHANNEL, "D2C")
            .put(VID_FRANCHISE, NO_FRANCHISE)
            .put(NAV_ID, "Entry Page")
            .put(FRANCHISE_ID, NO_FRANCHISE)
            .put(FRANCHISE, NO_FRANCHISE)
            .put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
            .put(PAGE_TYPE, "profiles")
            .put(PV, "true")
    }

    /**
     * Profile selection. It carries the link nav id and the profile count, and PV is "false".
     */
    fun buildReport(report: OnProfileSelectedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.PROFILE_SELECTED,
            bentoConfig.appId
        )
            .put(PV, "false")
            .put(LINK_NAV_ID, report.linkNavId)
            .put(PROFILE_NUMBER, report.profileCount)
    }

    /**
     * User-details event that adds only PV "false" and the profile count to the base map.
     */
    fun buildReport(report: UserDetailsReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.USER_DETAILS_REPORT,
            bentoConfig.appId
        )
            .put(PV, "false")
            .put(PROFILE_NUMBER, report.profileCount)
    }

    /**
     * Privacy button click. Every added value is a fixed literal; the report's contents are not
     * read.
     */
    fun buildReport(report: PrivacyButtonClickedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(ACT_NAME, "clicks on privacy button")
            .put(MOD_NAME, "bottom-nav")
            .put(PV, "false")
            .put(LINK_DESTINATION, "bala policy")
            .put(ACT_PAGE_NAME, "home")
            .put(TEMPLATE_TYPE, "no-template")
    }

    /**
     * Device-concurrency page view, written as statements inside apply, which returns the map
     * built by the factory. The franchise literals match the value of NO_FRANCHISE, and NAV_ID
     * comes from the report rather than from the tracking manager.
     */
    fun buildReport(report: DeviceConcurrencyEnteredReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.PAGE_VIEW,
            report.pageName
        ).apply {
            put(CHANNEL, "Account Management")
            put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
            put(PAGE_TYPE, "Sign In")
            put(FRANCHISE, "No Franchise")
            put(FRANCHISE_ID, "No Franchise")
            put(NAV_ID, report.navId)
        }
    }

    /**
     * Winback page view. Among the winback overloads, this is the only one that adds
     * PREV_PAGE_NAME.
     */
    fun buildReport(report: WinbackEnteredReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.PAGE_VIEW,
            "Subscription Winback Screen"
        )
            .put(CHANNEL, "D2C")
            .put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
            .put(PAGE_TYPE, "Subscription Funnel")
            .put(CAMPAIGN, report.campaign ?: "no-campaign")
    }

    /**
     * The four winback event overloads (start, skip, complete and error) add the same fields. They
     * differ only in activity type: D2C_AUTH_START, D2C_AUTH_SKIP, D2C_AUTH_COMPLETE and
     * TVE_D2C_ERROR.
     */
    fun buildReport(report: WinbackSubscribeSelectedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.D2C_AUTH_START,
            "Subscription Winback Screen"
        )
            .put(CHANNEL, "D2C")
            .put(PAGE_TYPE, "Subscription Funnel")
            .put(CAMPAIGN, report.campaign ?: "no-campaign")
    }

    fun buildReport(report: WinbackSkipForNowSelectedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.D2C_AUTH_SKIP,
            "Subscription Winback Screen"
        )
            .put(CHANNEL, "D2C")
            .put(PAGE_TYPE, "Subscription Funnel")
            .put(CAMPAIGN, report.campaign ?: "no-campaign")
    }

    fun buildReport(report: WinbackPurchaseSuccesfulReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.D2C_AUTH_COMPLETE,
            "Subscription Winback Screen"
        )
            .put(CHANNEL, "D2C")
            .put(PAGE_TYPE, "Subscription Funnel")
            .put(CAMPAIGN, report.campaign ?: "no-campaign")
    }

    fun buildReport(report: WinbackPurchaseFailedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.TVE_D2C_ERROR,
            "Subscription Winback Screen"
        )
            .put(CHANNEL, "D2C")
            .put(PAGE_TYPE, "Subscription Funnel")
            .put(CAMPAIGN, report.campaign ?: "no-campaign")
    }

    /**
     * The report's currentPage serves as both the page-name argument to the factory and
     * ACT_PAGE_NAME, and the action name comes from the report.
     */
    fun buildReport(report: DeviceConcurrencyRemoveReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.ACTION,
            report.currentPage
        ).apply {
            put(ACT_NAME, report.actName)
            put(MOD_NAME, "device management")
            put(PV, "false")
            put(LINK_DESTINATION, "no-destination")
            put(ACT_PAGE_NAME, report.currentPage)
            put(TEMPLATE_TYPE, "no-template")
        }
    }

    /**
     * Alert page view. The franchise name and id are written through the putFranchiseParams
     * extension, and the channel and page type are fixed.
     */
    fun buildReport(report: AlertReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(
            ActivityType.PAGE_VIEW,
            report.pageName
        )
            .putFranchiseParams(report.franchise, report.franchiseId)
            .put(PREV_PAGE_NAME, reportValueTrackingManager.getLastReportValue())
            .put(CHANNEL, "D2C")
            .put(PAGE_TYPE, "alert")
    }

    /**
     * The fixed action name is put first, then the report's own parameter map is added through
     * putAdditionalParameters.
     */
    fun buildReport(report: PlayerRewindClickedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .apply {
                put(
                    ACT_NAME,
                    "clicks on player_skip_backward"
                )
                putAdditionalParameters(report.parameters)
            }
    }

    /**
     * Same shape as the rewind overload, with the forward action name.
     */
    fun buildReport(report: PlayerFastForwardClickedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .apply {
                put(ACT_NAME, "clicks on player_skip_forward")
                putAdditionalParameters(report.parameters)
            }
    }

    /**
     * Continue-watching click; it adds only the fixed action name to the base map.
     */
    fun buildReport(report: PlayerContinueWatchingClickedReport): ReportMap {
        return reportMapFactory.commonParamsForAppEvents(ActivityType.ACTION, bentoConfig.appId)
            .put(ACT_NAME, "clicks on next button")
    }

    // Carousel name followed by the last ':'-separated segment of its mgid.
    private fun String.getCarouselModName(carouselMgid: String): String {
        // split always returns at least one element, so last() cannot fail. An mgid with no ':' is
        // used whole, and an empty mgid gives "name carousel_".
        return ("$this carousel_" + carouselMgid.split(":").last())
    }

    private companion object {
        /**
         * Placeholder for FRANCHISE, FRANCHISE_ID and VID_FRANCHISE when a report has no franchise
         * of its own, and the fallback for a null franchise on the video page.
         */
        const val NO_FRANCHISE = "No Franchise"
    }
}
