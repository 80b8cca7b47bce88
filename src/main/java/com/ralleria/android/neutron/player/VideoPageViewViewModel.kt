/*
 * Builds the page-view reports for the video end-level page, one for each emission of
 * related-video state. Each emission is paired with the latest search state, after which the
 * search publisher is reset. The pair becomes a VideoPageInfo plus a VideoPageEntryReport carrying
 * the optional search report and a container name taken from the last tracked report value. The
 * resulting stream is exposed to the PageViewViewModel base class as pageViewReport.
 */
package com.ralleria.android.neutron.player

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState
import com.ralleria.android.neutron.modulesapi.search.SearchReportMapper
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.quadafen.playplex.dagger.scope.ViewModelScope
import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.pageinfo.VideoPageInfo
import com.quadafen.playplex.reporting.reports.SearchReport
import com.quadafen.playplex.reporting.reports.page.VideoPageEntryReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

@ViewModelScope
class VideoPageViewViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    videoObservable: Observable<RelatedSharedState>,
    pageViewReporter: PageViewReporter,
    reportValueTrackingManager: ReportValueTrackingManager<PageInfo>,
    searchSharedStatePublisher: SearchSharedState.Publisher,
    private val searchReportMapper: SearchReportMapper?
) : PageViewViewModel(
    application,
    onStartStopDestroyLifecycleDetector,
    pageViewReporter
) {
    /**
     * Read once at construction, so every report from this instance shares the same previous
     * container value.
     */
    private val previousContainer = reportValueTrackingManager.getLastReportValue()

    /**
     * withLatestFrom drops video emissions until the search observable has emitted at least once,
     * and the search state is reset after each pairing, before mapping.
     */
    override val pageViewReport: Observable<PageViewReport> = videoObservable
        .withLatestFrom(searchSharedStatePublisher.getObservable(), BiFunction(this::addSearchReportIfNecessary))
        .doOnNext { searchSharedStatePublisher.reset() }
        .map { (videoSharedState, searchReport) ->
            val videoPageInfo = videoSharedState.toVideoPageInfo()
            // Built from the page info, so empty franchise values stay as they are in the page
            // info but become null in the entry report.
            val videoPageEntryReport = videoPageInfo.toVideoPageEntryReport(searchReport)
            PageViewReport(
                videoPageEntryReport,
                videoPageInfo,
                "video-end-level"
            )
        }

    /**
     * When no mapper is injected, the search report is null and the entry report carries none.
     */
    private fun addSearchReportIfNecessary(
        relatedSharedState: RelatedSharedState,
        searchSharedState: SearchSharedState
    ): Pair<RelatedSharedState, SearchReport?> =
        relatedSharedState to searchReportMapper?.mapToReport(searchSharedState)

    /**
     * A missing reporting title becomes an empty string, and the entity type is stored as the text
     * of the selected item's type.
     */
    private fun RelatedSharedState.toVideoPageInfo() = VideoPageInfo(
        title = selectedItem.reportingTitle.orEmpty(),
        franchise = selectedItem.franchise,
        franchiseId = selectedItem.franchiseId,
        entityType = selectedItem.type.toString(),
        relatedTrayNav = relatedTrayNav
    )

    /**
     * Empty franchise or franchise ID strings are sent as null; contentContainer keeps only the
     * last underscore segment of previousContainer, so "a_b_c" gives "c".
     */
    private fun VideoPageInfo.toVideoPageEntryReport(searchReport: SearchReport?): VideoPageEntryReport {
        return VideoPageEntryReport(
            title = title,
            franchise = franchise?.takeIf { it.isNotEmpty() },
            contentContainer = extractTitle(previousContainer),
            franchiseID = franchiseId?.takeIf { it.isNotEmpty() },
            entityType = entityType,
            relatedTrayNav = relatedTrayNav,
            searchReport = searchReport
        )
    }
}
