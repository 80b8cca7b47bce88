/*
 * Turns page-entry reports and promoted-overlay exit reports into ReportMaps for analytics. Every
 * builder starts from reportMapFactory.commonParamsForAppEvents with an activity type and a page
 * name, then chains put calls for channel, page type and franchise fields. The previous page name
 * comes from reportValueTrackingManager.lastReportValue, which this class only reads and never
 * updates. Page names come either from PageNameBuilderImpl or from the Page extensions in
 * PageNameBuilderImplKt, wrapped by the private toPageName and toPageType helpers.
 */
package com.ralleria.android.neutron.bento.internal.reportbuilders

import com.ralleria.android.neutron.bento.integrationapi.ReportMapFactory
import com.ralleria.android.neutron.bento.internal.extension.putFranchiseParams
import com.ralleria.android.neutron.modulesapi.bento.BentoConfig
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.bento.ReportMap
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.bento.constants.ReportingValues
import com.quadafen.playplex.reporting.pageinfo.Page
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.pageinfo.TitleBasedPageInfo
import com.quadafen.playplex.reporting.reports.action.ExitType
import com.quadafen.playplex.reporting.reports.action.PromotedOverlayExitReport
import com.quadafen.playplex.reporting.reports.page.AgeGateReport
import com.quadafen.playplex.reporting.reports.page.ContainerDetailPageEntryReport
import com.quadafen.playplex.reporting.reports.page.GamePageEntryReport
import com.quadafen.playplex.reporting.reports.page.PromotedOverlayEntryReport
import com.quadafen.playplex.utils.orIfEmpty

import javax.inject.Inject

/**
 * Stateless beyond its injected collaborators, so the same instance can build any number of
 * reports.
 */
internal class NogginBentoReportBuilder @Inject constructor(
    private val reportMapFactory: ReportMapFactory,
    private val reportValueTrackingManager: ReportValueTrackingManager<PageInfo>,
    private val bentoConfig: BentoConfig,
    private val pageNameBuilderImpl: PageNameBuilderImpl
) {

    /**
     * The page name comes from pageNameBuilderImpl.buildGamePageName, which joins franchise,
     * "Game" and title with colons. The page franchise falls back through orIfEmpty to
     * "Multi-Property", matching the fallback that buildGamePageName uses inside the name.
     */
    fun buildReport(report: GamePageEntryReport) = reportMapFactory.commonParamsForAppEvents(
        ReportingValues.ActivityType.PAGE_VIEW,
        pageNameBuilderImpl.buildGamePageName(
            report.parentEntityTitle,
            report.title
        )
    )
        .put(ReportingNames.CHANNEL, "Game")
        .put(ReportingNames.PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
        .put(ReportingNames.PAGE_TYPE, "Games")
        .put(
            ReportingNames.PAGE_FRANCHISE, report.parentEntityTitle.orIfEmpty("Multi-Property")
        )
        .putFranchiseParams(report.parentEntityTitle, report.parentId, true)
        .put(ReportingNames.GAME_TITLE, report.title)

    /**
     * Both the page name and the page type can be null: toPageName gives null for page info that
     * is not TitleBasedPageInfo, and toPageType gives null for tab, editorial and selector pages.
     */
    fun buildReport(report: ContainerDetailPageEntryReport): ReportMap =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            report.pageInfo.toPageName()
        )
            .put(ReportingNames.CHANNEL, "container detail screen")
            .put(ReportingNames.PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
            .putFranchiseParams(report.franchise, report.franchiseId)
            .put(ReportingNames.PAGE_TYPE, report.pageInfo.toPageType())

    /**
     * Every field is a fixed value, so the contents of the report are not read. Franchise and
     * franchise ID both carry "No Franchise".
     */
    fun buildReport(report: AgeGateReport) = reportMapFactory.commonParamsForAppEvents(
        ReportingValues.ActivityType.PAGE_VIEW,
        "Age Gate Screen"
    )
        .put(ReportingNames.FRANCHISE, "No Franchise")
        .put(ReportingNames.FRANCHISE_ID, "No Franchise")
        .put(ReportingNames.CHANNEL, "D2C")
        .put(ReportingNames.PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
        .put(ReportingNames.PAGE_TYPE, "Grownups")

    /**
     * The page name is taken straight from the report rather than rebuilt here.
     */
    fun buildReport(report: PromotedOverlayEntryReport) =
        reportMapFactory.commonParamsForAppEvents(
            ReportingValues.ActivityType.PAGE_VIEW,
            report.pageName
        ).putFranchiseParams(
            report.franchise,
            report.franchiseId
        )
            .put(ReportingNames.PREV_PAGE_NAME, reportValueTrackingManager.lastReportValue)
            .put(ReportingNames.CHANNEL, "D2C")
            .put(
                ReportingNames.PAGE_TYPE,
                "alert"
            )

    /**
     * Not a page view: the activity type depends on how the overlay was closed, and
     * bentoConfig.appId fills the page-name slot of the common params.
     */
    fun buildReport(report: PromotedOverlayExitReport): ReportMap {
        // The when is used as an expression, so it must cover every ExitType; a new exit type will
        // not compile until it is mapped here.
        val (activityType, exitTypeText) = when (report.exitType) {
            ExitType.CLOSE_BUTTON -> ReportingValues.ActivityType.CLOSE_BUTTON_ON_PROMOTED to "X Button"
            ExitType.CLICK_OUTSIDE -> ReportingValues.ActivityType.CLICK_OUTSIDE_ON_PROMOTED to "Click outside of overlay"
            ExitType.PLAY_BUTTON -> ReportingValues.ActivityType.PLAY_BUTTON_ON_PROMOTED to "Play Button"
        }
        return reportMapFactory.commonParamsForAppEvents(activityType, bentoConfig.appId)
            .put(
                ReportingNames.LINK_NAV_ID,
                "${reportValueTrackingManager.lastReportValue}:$exitTypeText"
            )
    }

    /**
     * Only TitleBasedPageInfo carries a page and title. For page PROPERTY and title "Paws", the
     * name is "property detail screen_Paws"; any other PageInfo gives null.
     */
    private fun PageInfo.toPageName(): String? =
        if (this is TitleBasedPageInfo) {
            page.createDetailsPageNameForTitle(title)
        } else {
            null
        }

    /**
     * The safe cast makes any non-title page info fall into the null branch. The non-null texts
     * match those of createDetailsPageName for the same pages.
     */
    private fun PageInfo.toPageType(): String? =
        when ((this as? TitleBasedPageInfo)?.page) {
            // Tab, editorial and selector pages get no page type at all.
            Page.EDITORIAL,
            Page.RELATED,
            Page.EXTRAS,
            Page.EPISODES,
            Page.SELECTOR -> null
            Page.CATEGORY -> "category detail screen"
            Page.PROPERTY -> "property detail screen"
            Page.PAV -> "play along detail screen"
            Page.EBOOK -> "ebooks detail screen"
            Page.GAMES -> "games detail screen"
            Page.OFFLINE -> "offline detail screen"
            null -> null
        }
}
