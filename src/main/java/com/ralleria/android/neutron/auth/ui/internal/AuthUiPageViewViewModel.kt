/*
 * Supplies the auth roadblock screen's page view report to PageViewViewModel, which also receives
 * the application, the start/stop/destroy lifecycle detector and the page view reporter.
 */
package com.ralleria.android.neutron.auth.ui.internal

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.pageinfo.AuthRoadBlockPageInfo
import com.quadafen.playplex.reporting.reports.page.AuthRoadBlockEnteredReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable
import javax.inject.Inject

class AuthUiPageViewViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter
) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter) {

    /**
     * The report is built once at construction, and Observable.just emits this same single report
     * to each subscriber and then completes.
     */
    override val pageViewReport: Observable<PageViewReport> = Observable.just(
        PageViewReport(
            AuthRoadBlockEnteredReport(),
            AuthRoadBlockPageInfo(),
            "auth roadblock screen"
        )
    )
}
