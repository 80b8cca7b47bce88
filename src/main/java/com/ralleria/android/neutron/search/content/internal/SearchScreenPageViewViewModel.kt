/*
 * Sets up page view and search state reporting for the search screen. The page view is one fixed
 * report handed to the base class along with the lifecycle detector and page view reporter. From
 * construction until the view model is cleared, each published search state is mapped to a report
 * and sent to the search reporter, and states with no matching report are skipped.
 */
package com.ralleria.android.neutron.search.content.internal

import android.app.Application

import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.search.SearchReportMapper
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.ralleria.android.neutron.search.content.internal.reporting.SearchReporter
import com.quadafen.playplex.dagger.scope.ViewModelScope
import com.quadafen.playplex.reporting.pageinfo.SearchPageInfo
import com.quadafen.playplex.reporting.reports.SearchScreenEnteredReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

@ViewModelScope
class SearchScreenPageViewViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter,
    searchSharedStatePublisher: SearchSharedState.Publisher,
    searchReportMapper: SearchReportMapper,
    searchReporter: SearchReporter
) :
    PageViewViewModel(
        application,
        onStartStopDestroyLifecycleDetector,
        pageViewReporter
    ) {

    /**
     * A one-item stream carrying a fixed search-entered report and page info, labelled "Search".
     */
    override val pageViewReport: Observable<PageViewReport> = Observable.just(
        PageViewReport(
            SearchScreenEnteredReport(), SearchPageInfo(), "Search"
        )
    )

    /**
     * Holds the search state subscription so onCleared can end it.
     */
    private val disposables = CompositeDisposable()

    init {
        // Report every search state that maps to a report
        disposables += searchSharedStatePublisher
            .getObservable()
            .flatMapMaybe {
                val report = searchReportMapper.mapToReport(it)
                // Returning empty for a null mapping drops that state, so the subscriber only
                // receives non-null reports.
                if (report != null) Maybe.just(report) else Maybe.empty()
            }
            .subscribe {
                searchReporter.onReportSearchState(it)
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the subscription so no state reports are sent after the view model is cleared.
        disposables.clear()
    }
}
