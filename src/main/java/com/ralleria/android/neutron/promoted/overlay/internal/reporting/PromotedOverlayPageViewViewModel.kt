/*
 * Builds the page-view report for a promoted overlay from the PromotedContent passed in through an
 * assisted factory. The report and its page info are computed once, when the view model is
 * constructed, by branching on the concrete type of the promoted item. Series items name the
 * franchise after themselves, while clips, episodes, games and video games use their parent's
 * title and id. The result is exposed as a one-element stream to the PageViewViewModel base class,
 * which handles reporting along with the lifecycle detector.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.reporting

import android.app.Application
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reportbuilders.PageNameBuilder
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.PromotedContent
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.playplex.reporting.pageinfo.PromotedPageInfo
import com.quadafen.playplex.reporting.reports.page.PromotedOverlayEntryReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable
import io.reactivex.rxkotlin.toSingle

/**
 * promotedContent is supplied at creation time through Factory, and the remaining dependencies
 * come from the graph.
 */
class PromotedOverlayPageViewViewModel @AssistedInject constructor(
    @Assisted private val promotedContent: PromotedContent,
    private val pageNameBuilder: PageNameBuilder,
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter,
) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter) {


    /**
     * This is evaluated during construction, so an unsupported item type throws before the view
     * model can be used. It emits a single report and then completes.
     */
    override val pageViewReport: Observable<PageViewReport> =
        PageViewReport(
            report = getReport(),
            pageInfo = getPageInfo(),
            abScreenName = "home"
        ).toSingle().toObservable()

    /**
     * For an episode titled "Pilot" whose parent is titled "Show", this calls
     * buildPromotedPageName("Show", "Pilot") and records "Show" and the parent's id as the
     * franchise.
     */
    private fun getReport(): PromotedOverlayEntryReport {
        // The five supported branches must stay in sync with getPageInfo. Any other item type
        // raises IllegalArgumentException.
        return when (val item = promotedContent.item) {
            is SeriesItem -> PromotedOverlayEntryReport(
                pageName = pageNameBuilder.buildPromotedPageName(item.title, ""),
                franchise = item.title,
                franchiseId = item.id,
            )
            is Clip -> PromotedOverlayEntryReport(
                pageName = pageNameBuilder.buildPromotedPageName(
                    item.parentEntity.title,
                    item.title
                ),
                franchise = item.parentEntity.title,
                franchiseId = item.parentEntity.id,
            )
            is Episode -> PromotedOverlayEntryReport(
                pageName = pageNameBuilder.buildPromotedPageName(
                    item.parentEntity.title,
                    item.title
                ),
                franchise = item.parentEntity.title,
                franchiseId = item.parentEntity.id,
            )
            is Game -> PromotedOverlayEntryReport(
                pageName = pageNameBuilder.buildPromotedPageName(
                    item.parentEntity.title,
                    item.title
                ),
                franchise = item.parentEntity.title,
                franchiseId = item.parentEntity.id,
            )
            is VideoGame -> PromotedOverlayEntryReport(
                pageName = pageNameBuilder.buildPromotedPageName(
                    item.parentTitle,
                    item.title
                ),
                franchise = item.parentTitle,
                franchiseId = item.parentId,
            )
            else -> throw IllegalArgumentException("Item $item is not supported")
        }
    }

    /**
     * The title is the item's own title, except for a series item, which has no separate title and
     * gets empty text. The franchise comes from the same source that getReport uses.
     */
    private fun getPageInfo(): PromotedPageInfo =
        when (val item = promotedContent.item) {
            is SeriesItem -> PromotedPageInfo(
                title = "",
                franchise = item.title
            )
            is Clip -> PromotedPageInfo(
                title = item.title,
                franchise = item.parentEntity.title
            )
            is Episode -> PromotedPageInfo(
                title = item.title,
                franchise = item.parentEntity.title
            )
            is Game -> PromotedPageInfo(
                title = item.title,
                franchise = item.parentEntity.title
            )
            is VideoGame -> PromotedPageInfo(
                title = item.title,
                franchise = item.parentTitle
            )
            else -> throw IllegalArgumentException("Item $item is not supported")
        }

    /**
     * The assisted-injection factory. Callers pass only the PromotedContent, and the generated
     * implementation supplies the other constructor arguments.
     */
    @AssistedInject.Factory
    interface Factory : AssistedViewModelFactory {
        fun create(promotedContent: PromotedContent): PromotedOverlayPageViewViewModel
    }
}
