/*
 * Builds the text page names used in analytics from titles, franchises and Page values. It holds
 * no state, so every method is a pure string function of its arguments. The two overrides
 * implement PageNameBuilder. The other helpers cover actions, games, play-along and video players,
 * and the *From variants unpack a PageInfo object into the matching helper. Detail names come from
 * the Page extensions in PageNameBuilderImplKt.
 */
package com.ralleria.android.neutron.bento.internal.reportbuilders

import com.ralleria.android.neutron.modulesapi.bento.reportbuilders.PageNameBuilder
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.reporting.pageinfo.GamePageInfo
import com.quadafen.playplex.reporting.pageinfo.Page
import com.quadafen.playplex.reporting.pageinfo.PavPageInfo
import com.quadafen.playplex.reporting.pageinfo.PromotedPageInfo
import com.quadafen.playplex.reporting.pageinfo.VideoPageInfo
import com.quadafen.playplex.utils.orIfEmpty

import javax.inject.Inject

class PageNameBuilderImpl @Inject constructor() : PageNameBuilder {

    /**
     * For EPISODES and "Show", this gives "episodes screen_Show". With withQuickAccess set, it
     * gives "episodes screen_Show:Video Quick Access Button".
     */
    override fun buildDetailsPageName(title: String, page: Page, withQuickAccess: Boolean): String {
        val quickAccessSigil = if (withQuickAccess) {
            ":Video Quick Access Button"
        } else {
            ""
        }
        return "${page.createDetailsPageNameForTitle(title)}$quickAccessSigil"
    }

    override fun buildPromotedPageName(franchise: String, title: String): String {
        // An empty title is turned into null so the elvis operator picks the franchise. For
        // franchise "Paws" and an empty title, the result is "Promoted Content Overlay:Paws". If
        // both are empty, the result ends in a bare colon.
        val suffix = title.ifEmpty { null } ?: franchise
        return "Promoted Content Overlay:$suffix"
    }

    @Suppress("unused")
    fun buildDetailsPageType(page: Page) = page.createDetailsPageType()

    @Suppress("unused")
    fun buildActPageName(page: Page) = page.createDetailsPageName()

    /**
     * Only the RELATED, EPISODES and EXTRAS tabs are accepted, and any other page throws
     * IllegalArgumentException. RELATED gives "parentTab_related".
     */
    @Suppress("unused")
    fun buildActName(page: Page): String {
        val suffix =
            when (page) {
                Page.RELATED -> "related"
                Page.EPISODES -> "episodes"
                Page.EXTRAS -> "extras"
                else -> throw IllegalArgumentException("$page is not associated with any tab")
            }
        return "$PARENT_TAB_METRIC_PREFIX_$suffix"
    }

    @Suppress("unused")
    fun buildGamePageName(franchise: String, title: String): String {
        return "${franchise.orIfEmpty("Multi-Property")}:Game:$title"
    }

    @Suppress("unused")
    fun buildPavPageName(franchise: String, title: String, pageType: String): String {
        // The name has the shape franchise:pageType:title, with the franchise passed through
        // orIfEmpty and "pagefranchise not specified" as the fallback.
        return "${franchise.orIfEmpty("pagefranchise not specified")}:$pageType:$title"
    }

    /**
     * LIVE, EPISODE and CLIP get a suffix. Any other type leaves it empty, so "Foo" gives
     * "player_Foo_" with a trailing underscore, while an EPISODE gives "player_Foo_episodes".
     */
    @Suppress("unused")
    fun buildVideoPageName(title: String, entityType: String?): String {
        val entityTypeName = when (EntityType.from(entityType)) {
            EntityType.LIVE -> "live"
            EntityType.EPISODE -> "episodes"
            EntityType.CLIP -> "clips"
            else -> ""
        }
        return "$PLAYER_PAGE_METRIC_PREFIX_$title" + "_$entityTypeName"
    }

    fun buildGamePageNameFrom(pageInfo: GamePageInfo) =
        buildGamePageName(pageInfo.franchise, pageInfo.title)

    fun buildPromotedPageName(pageInfo: PromotedPageInfo) =
        buildPromotedPageName(pageInfo.franchise, pageInfo.title)

    /**
     * The page type segment is computed by toPavPageType, reached through the scope of
     * PavBentoReportBuilder.
     */
    fun buildPavPageNameFrom(pageInfo: PavPageInfo) =
        buildPavPageName(
            pageInfo.franchise,
            pageInfo.title,
            PavBentoReportBuilder.run { pageInfo.entityType.toPavPageType() }
        )

    fun buildVideoPageNameFrom(pageInfo: VideoPageInfo) =
        buildVideoPageName(pageInfo.title, pageInfo.entityType)

    companion object {
        // The trailing underscore is part of each constant's name. In the string templates above,
        // it separates the prefix from the text that follows.
        private const val PLAYER_PAGE_METRIC_PREFIX_ = "player_"
        private const val PARENT_TAB_METRIC_PREFIX_ = "parentTab_"
    }
}
