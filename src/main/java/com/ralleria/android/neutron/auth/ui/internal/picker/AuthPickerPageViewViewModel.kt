/*
 * Supplies the page-view report for the auth selection screen to the shared PageViewViewModel
 * base. The base class receives the application, a start/stop/destroy lifecycle detector and the
 * page-view reporter. The report is a single-item Observable built once, when the view model is
 * constructed. It pairs the screen-entered report and the picker page info with a fixed screen
 * label.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

import android.app.Application

import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.pageinfo.AuthPickerPageInfo
import com.quadafen.playplex.reporting.reports.page.AuthScreenEnteredReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector

import io.reactivex.Observable

import javax.inject.Inject

class AuthPickerPageViewViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter
) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter) {
    override val pageViewReport: Observable<PageViewReport> =
        Observable.just(
            PageViewReport(
                AuthScreenEnteredReport(),
                AuthPickerPageInfo(),
                "auth selection screen"
            )
        )
}
