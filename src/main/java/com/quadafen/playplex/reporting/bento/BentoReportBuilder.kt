/*
 * Turns each kind of report event into a ReportMap of reporting keys and values, with one
 * buildReport overload per report class, chosen by the argument's static type. Every map starts
 * from brandMap, which holds the mandatory pairs given to the constructor, and then gets its
 * report-specific keys through chained put calls. Page names come from PageNameBuilder or string
 * resources. Previous-page or action-page values are read from
 * reportValueTrackingManager.lastReportValue at build time, so the result depends on what that
 * manager last tracked. Home, browse, legal and settings page views share private helpers that fix
 * their channel, page type and page-view flags.
 */
package com.quadafen.playplex.reporting.bento

import android.content.res.Resources
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.ACTIVITY
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.ACT_NAME
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.ACT_PAGE_NAME
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.APP_CLUSTER
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.APP_COUNTRY
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.APP_GEO_COUNTRY
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.APP_LANGUAGE
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.APP_VERSION
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.CAMPAIGN
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.CHANNEL
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.DEST_URL
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.ITEM_POSITION
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.LINK_DESTINATION
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.MGID
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.MOD_NAME
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.PAGE_FRANCHISE
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.PAGE_NAME
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.PAGE_TYPE
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.PREV_PAGE_NAME
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.PV
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.SHOW_POSITION
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.SOC_METHOD
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.SOURCE
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.VID_FRANCHISE
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.VID_TITLE
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.ActivityType
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.PageTypeSuffix.ALL_SEASONS
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.PageTypeSuffix.EPISODE
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.PageTypeSuffix.SEASON
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.reports.ChromecastConnectionReport
import com.quadafen.playplex.reporting.reports.ClipsEpisodeTabChangeReport
import com.quadafen.playplex.reporting.reports.ClosedCaptionesReport
import com.quadafen.playplex.reporting.reports.ContactSupportReport
import com.quadafen.playplex.reporting.reports.CountryCheckCallReport
import com.quadafen.playplex.reporting.reports.DeeplinkReport
import com.quadafen.playplex.reporting.reports.EpisodeSelectedReport
import com.quadafen.playplex.reporting.reports.FullscreenToggleReport
import com.quadafen.playplex.reporting.reports.HomeViewSwipedReport
import com.quadafen.playplex.reporting.reports.SeasonSelectedReport
import com.quadafen.playplex.reporting.reports.ShareButtonClickedReport
import com.quadafen.playplex.reporting.reports.UnsupportedCountryReport
import com.quadafen.playplex.reporting.reports.VoiceCommandReport
import com.quadafen.playplex.reporting.reports.download.VideoGameStartDownloadReport
import com.quadafen.playplex.reporting.reports.legal.AdChoicesReport
import com.quadafen.playplex.reporting.reports.legal.ArbitrationReport
import com.quadafen.playplex.reporting.reports.legal.CopyrightReport
import com.quadafen.playplex.reporting.reports.legal.LegalUpdatesReport
import com.quadafen.playplex.reporting.reports.legal.RefundFaqReport
import com.quadafen.playplex.reporting.reports.legal.TvRatingsReport
import com.quadafen.playplex.reporting.reports.page.AllShowsTvPageEntryReport
import com.quadafen.playplex.reporting.reports.page.HomeViewEnteredReport
import com.quadafen.playplex.reporting.reports.page.PrivacyPolicyReport
import com.quadafen.playplex.reporting.reports.page.SettingsPageEntryReport
import com.quadafen.playplex.reporting.reports.page.SimpleHomeViewEnteredReport
import com.quadafen.playplex.reporting.reports.page.TermsAndConditionsReport
import com.quadafen.playplex.reporting.reports.page.TveEnteredReport

class BentoReportBuilder(private val resources: Resources,
    private val reportValueTrackingManager: ReportValueTrackingManager<PageInfo>,
    private val mandatoryInfo: List<Pair<ReportingNames, String>>) {

    /**
     * Formats page names for the home, show, season and link cases used below.
     */
    private val pageNameBuilder = PageNameBuilder()

    /**
     * A getter, so a new ReportMap is built from mandatoryInfo on every access, and each report
     * starts from its own instance.
     */
    private val brandMap get() = ReportMap(mandatoryInfo)

    /**
     * Shared by HomeViewEnteredReport and SimpleHomeViewEnteredReport. It holds the page-view
     * activity, PV "true" and the "home page" type, and callers add the page name and channel.
     */
    private fun getHomeBaseMap(): ReportMap {
        return brandMap
                .put(ACTIVITY, ActivityType.PAGE_VIEW)
                .put(PV, "true")
                .put(PAGE_TYPE, "home page")
    }

    /**
     * The page name depends on the show's position in the home view, and the franchise is the
     * show's name.
     */
    fun buildReport(report: HomeViewEnteredReport): ReportMap {
        return getHomeBaseMap()
                .put(PAGE_NAME, pageNameBuilder.buildHomePageName(report.showPosition))
                .put(CHANNEL, "Main Launch Screen")
                .put(PAGE_FRANCHISE, report.showName)
                .put(PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
    }

    /**
     * Uses a fixed "Home" page name and channel, with no franchise and no show position.
     */
    fun buildReport(report: SimpleHomeViewEnteredReport): ReportMap {
        return getHomeBaseMap()
                .put(PAGE_NAME, "Home")
                .put(CHANNEL, "Home")
                .put(PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
    }

    fun buildReport(report: SeasonSelectedReport): ReportMap {
        // With isAllSeasons, the name is the show page name with the ALL_SEASONS suffix and the
        // season number is ignored. Otherwise it is the season page name built from the season
        // number with the SEASON suffix.
        val pageName = if (report.isAllSeasons)
            pageNameBuilder.buildShowPageName(
                    report.showName, ALL_SEASONS)
        else
            pageNameBuilder.buildSeasonPageName(
                    report.showName, report.seasonNumber, SEASON)

        return brandMap
                .put(PAGE_NAME, pageName)
                .put(CHANNEL, "Show Screen")
                .put(PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
                .put(ACTIVITY, ActivityType.PAGE_VIEW)
                .put(PV, "true")
                .put(PAGE_FRANCHISE, report.showName)
                .put(SHOW_POSITION, report.showPosition)
                .put(PAGE_TYPE, "Show Page")
    }

    /**
     * Like the season case but always uses the show page name with the EPISODE suffix, and it has
     * no season number.
     */
    fun buildReport(report: EpisodeSelectedReport): ReportMap {
        return brandMap
                .put(PAGE_NAME,
                        pageNameBuilder.buildShowPageName(
                                report.showName, EPISODE))
                .put(CHANNEL, "Show Screen")
                .put(PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
                .put(ACTIVITY, ActivityType.PAGE_VIEW)
                .put(PV, "true")
                .put(PAGE_FRANCHISE, report.showName)
                .put(SHOW_POSITION, report.showPosition)
                .put(PAGE_TYPE, "Show Page")
    }

    /**
     * An action event, not a page view, so PV is "false". The page name is the app link name, and
     * the last tracked value goes into ACT_PAGE_NAME rather than PREV_PAGE_NAME.
     */
    fun buildReport(report: ClipsEpisodeTabChangeReport): ReportMap {
        return brandMap
                .put(PAGE_NAME, resources.buildLinkPageName())
                .put(PV, "false")
                .put(ACTIVITY, ActivityType.ACTION)
                .put(PAGE_TYPE, "Show Page")
                .put(VID_FRANCHISE, report.showName)
                .put(VID_TITLE, report.episodeTitle)
                .put(ACT_NAME, if (report.isClipTabChange())
                    ActivityType.CLIP_TAB_CHANGE
                else
                    ActivityType.EPISODE_TAB_CHANGE)
                .put(DEST_URL, "no destination")
                .put(ACT_PAGE_NAME, reportValueTrackingManager.lastReportValue)
    }

    /**
     * Same action layout as the tab change report, with a fixed fullscreen activity name plus the
     * video's MGID.
     */
    fun buildReport(report: FullscreenToggleReport): ReportMap {
        return brandMap
                .put(PAGE_NAME, resources.buildLinkPageName())
                .put(PV, "false")
                .put(ACTIVITY, ActivityType.ACTION)
                .put(PAGE_TYPE, "Show Page")
                .put(VID_FRANCHISE, report.showName)
                .put(VID_TITLE, report.episodeTitle)
                .put(ACT_NAME, ActivityType.VID_FULLSCREEN)
                .put(DEST_URL, "no destination")
                .put(ACT_PAGE_NAME, reportValueTrackingManager.lastReportValue)
                .put(MGID, report.mgid)
    }

    /**
     * Differs from the other video actions in page type ("video page"), in using seriesTitle as
     * the franchise, and in a fixed SOC_METHOD of "unknown".
     */
    fun buildShareButtonClickReport(report: ShareButtonClickedReport): ReportMap {
        return brandMap
                .put(PAGE_NAME, resources.buildLinkPageName())
                .put(PV, "false")
                .put(ACTIVITY, ActivityType.ACTION)
                .put(PAGE_TYPE, "video page")
                .put(VID_FRANCHISE, report.seriesTitle)
                .put(VID_TITLE, report.episodeTitle)
                .put(ACT_NAME, ActivityType.SOC_SHARE)
                .put(DEST_URL, "no destination")
                .put(ACT_PAGE_NAME, reportValueTrackingManager.lastReportValue)
                .put(SOC_METHOD, "unknown")
    }

    /**
     * Only the activity, PV "true" and the country code are added, and no page name or channel is
     * set.
     */
    fun buildReport(report: UnsupportedCountryReport): ReportMap {
        return brandMap
                .put(ACTIVITY, ActivityType.UNSUPPORTED_COUNTRY)
                .put(PV, "true")
                .put(APP_COUNTRY, report.countryCode)
    }

    /**
     * Records the cluster, country, geo country and language from the country check, with fixed
     * placeholder strings for item position, module name and link destination.
     */
    fun buildReport(report: CountryCheckCallReport): ReportMap {
        return brandMap
                .put(PAGE_NAME, resources.buildLinkPageName())
                .put(ACTIVITY, ActivityType.USER_COUNTRY_CHECK)
                .put(PV, "false")
                .put(APP_VERSION, resources.buildLinkPageName())
                .put(APP_CLUSTER, report.cluster)
                .put(APP_COUNTRY, report.country)
                .put(APP_GEO_COUNTRY, report.geoCountry)
                .put(APP_LANGUAGE, report.language)
                .put(ITEM_POSITION, "no-item")
                .put(MOD_NAME, "user-country-check")
                .put(LINK_DESTINATION, "no-destination")
    }

    /**
     * The browse base already names the page "All Shows Grid", and this adds the channel with the
     * same text.
     */
    fun buildReport(report: AllShowsTvPageEntryReport): ReportMap {
        return getBrowseReport()
                .put(CHANNEL, "All Shows Grid")
    }

    /**
     * Page-view base for the all-shows grid, which links back to the last tracked page through
     * PREV_PAGE_NAME.
     */
    private fun getBrowseReport(): ReportMap {
        return brandMap
                .put(PAGE_NAME, "All Shows Grid")
                .put(PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
                .put(ACTIVITY, ActivityType.PAGE_VIEW)
                .put(PV, "true")
                .put(PAGE_TYPE, "Main Shows page")
    }

    /**
     * The page name is the plain app name string, not the link page name. ACT_PAGE_NAME comes from
     * isOnHomeScreen rather than from the tracking manager, and the activity name reflects connect
     * versus disconnect.
     */
    fun buildReport(report: ChromecastConnectionReport): ReportMap {
        return brandMap
                .put(ACTIVITY, ActivityType.ACTION)
                .put(PAGE_NAME, resources.getString(R.string.app_name))
                .put(ACT_NAME, if (report.isChromecastConnected) "chromecast_connect" else "chromecast_disconnect")
                .put(DEST_URL, "no destination")
                .put(ACT_PAGE_NAME, if (report.isOnHomeScreen) "Home Screen" else "Series Detail Screen")
                .put(PV, "false")
    }

    /**
     * Each settings entry below only differs in the page name passed to getSettingsPage.
     */
    fun buildReport(report: SettingsPageEntryReport): ReportMap {
        return getSettingsPage("Settings")
    }

    fun buildReport(report: TermsAndConditionsReport): ReportMap {
        return getLegalReportMap("Terms of Use")
    }

    fun buildReport(report: PrivacyPolicyReport): ReportMap {
        return getLegalReportMap("Privacy Policy")
    }

    /**
     * Used only by the terms and privacy reports. The other legal report classes go through
     * getSettingsPage instead, so they get the settings channel and page type.
     */
    private fun getLegalReportMap(type: String): ReportMap {
        return brandMap
                .put(PAGE_NAME, type)
                .put(CHANNEL, "Legal")
                .put(PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
                .put(ACTIVITY, ActivityType.PAGE_VIEW)
                .put(PV, "true")
                .put(PAGE_TYPE, "legal page")
    }

    fun buildReport(report: ContactSupportReport): ReportMap {
        return getSettingsPage("Contact Support")
    }

    fun buildReport(report: ClosedCaptionesReport): ReportMap {
        return getSettingsPage("Closed Captioning")
    }

    fun buildReport(report: LegalUpdatesReport): ReportMap {
        return getSettingsPage("Legal Updates Overview")
    }

    fun buildReport(report: ArbitrationReport): ReportMap {
        return getSettingsPage("Arbitration FAQs")
    }

    fun buildReport(report: RefundFaqReport): ReportMap {
        return getSettingsPage("Refund FAQs")
    }

    fun buildReport(report: CopyrightReport): ReportMap {
        return getSettingsPage("Copyright Compliance")
    }

    fun buildReport(report: AdChoicesReport): ReportMap {
        return getSettingsPage("Ad Choices")
    }

    fun buildReport(report: TvRatingsReport): ReportMap {
        return getSettingsPage("TV Ratings")
    }

    fun buildReport(report: TveEnteredReport): ReportMap {
        return getSettingsPage("TV Provider")
    }

    /**
     * Settings page-view base: "Settings Screen" channel, "settings page" type, PV "true", and the
     * last tracked value as previous page.
     */
    private fun getSettingsPage(pageName: String): ReportMap {
        return brandMap
                .put(PAGE_NAME, pageName)
                .put(CHANNEL, "Settings Screen")
                .put(PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
                .put(ACTIVITY, ActivityType.PAGE_VIEW)
                .put(PV, "true")
                .put(PAGE_TYPE, "settings page")
    }

    /**
     * Sets the same keys and values as the HomeViewEnteredReport overload, only without going
     * through getHomeBaseMap.
     */
    fun buildReport(report: HomeViewSwipedReport): ReportMap {
        return brandMap
                .put(ACTIVITY, ActivityType.PAGE_VIEW)
                .put(PAGE_NAME, pageNameBuilder.buildHomePageName(report.showPosition))
                .put(CHANNEL, "Main Launch Screen")
                .put(PV, "true")
                .put(PAGE_FRANCHISE, report.showName)
                .put(PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
                .put(PAGE_TYPE, "home page")
    }

    /**
     * A null campaign becomes "no campaign", and the destination page name goes under DEST_URL. No
     * PV key is set here.
     */
    fun buildReport(report: DeeplinkReport): ReportMap {
        return brandMap
                .put(PAGE_NAME, resources.buildLinkPageName())
                .put(ACTIVITY, ActivityType.ACTION)
                .put(ACT_NAME, "DeeplinkSelected")
                .put(ReportingNames.DEST_URL, report.destinationPageName)
                .put(VID_TITLE, report.vidTitle)
                .put(SOURCE, report.source)
                .put(CAMPAIGN, report.campaign ?: "no campaign")
    }

    /**
     * No page name is set. VID_TITLE is added only when videoTitle is non-null, and it uses the
     * map returned by the chain, so a missing title leaves the key out.
     */
    fun buildReport(report: VoiceCommandReport): ReportMap {
        return brandMap
                .put(PV, "false")
                .put(ACTIVITY, ActivityType.ACTION)
                .put(ACT_NAME, report.activityName)
                .put(ACT_PAGE_NAME, report.activityPageName)
                .put(VID_FRANCHISE, report.videoFranchise)
                .put(SOURCE, report.source)
                .also { reportMap -> report.videoTitle?.let { reportMap.put(VID_TITLE, it) } }
    }

    /**
     * Combines the app name and build number string resources into the link page name used by the
     * action reports.
     */
    private fun Resources.buildLinkPageName() = pageNameBuilder.buildLinkPageName(
            getString(R.string.app_name),
            getString(R.string.buildNumber)
    )

    /**
     * Only the mandatory brand pairs and the link page name go in, with no activity or PV key.
     */
    fun buildReport(report: VideoGameStartDownloadReport): ReportMap {
        return brandMap
                .put(PAGE_NAME, resources.buildLinkPageName())
    }
}
