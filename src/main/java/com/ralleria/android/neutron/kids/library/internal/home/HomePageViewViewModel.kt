package com.ralleria.android.neutron.kids.library.internal.home

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.pageinfo.HomePageInfo
import com.quadafen.playplex.reporting.reports.page.SimpleHomeViewEnteredReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The value is in milliseconds, so 1500L is one and a half seconds.
 */
private const val WINDOW_FOCUS_CHANGE_DEBOUNCE_MILLIS = 1500L

/**
 * Reports the home screen's page view when it starts, and again when its window gets the focus back
 * after losing it (a dialog or overlay over it was closed). Focus changes count only once they held
 * for [WINDOW_FOCUS_CHANGE_DEBOUNCE_MILLIS].
 */
class HomePageViewViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter
) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter) {

    private val report = PageViewReport(SimpleHomeViewEnteredReport(), HomePageInfo(), "Home")

    override val pageViewReport: Observable<PageViewReport> = Observable.just(report)

    private val focusChanges = PublishSubject.create<Boolean>()
    private var lastSettledFocus: Boolean? = null

    private val focusDisposable: Disposable = focusChanges
        .debounce(WINDOW_FOCUS_CHANGE_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .subscribe { hasFocus ->
            // The first settled focus comes with the start, which reported the page already.
            if (hasFocus && lastSettledFocus == false) firePageView(report)
            lastSettledFocus = hasFocus
        }

    fun reportPageFocus(hasFocus: Boolean) {
        focusChanges.onNext(hasFocus)
    }

    override fun onCleared() {
        focusDisposable.dispose()
        super.onCleared()
    }
}
