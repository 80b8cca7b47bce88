/*
 * Supplies the age gate screen's page-view report to the PageViewViewModel base and passes its
 * constructor dependencies through unchanged.
 */
package com.ralleria.android.neutron.agegate.ui.internal

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.pageinfo.AgeGatePageInfo
import com.quadafen.playplex.reporting.reports.page.AgeGateReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable
import javax.inject.Inject

class AgeGatePageViewViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter
) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter) {
    /**
     * The report is built once, when the view model is created, and Observable.just emits that
     * same single item to each subscriber and then completes.
     */
    override val pageViewReport: Observable<PageViewReport> =
        Observable.just(
            PageViewReport(
                AgeGateReport(),
                AgeGatePageInfo(),
                "Age Gate Screen"
            )
        )
}
