/*
 * Reports a page view for a dialog by turning its `ReportConfig` into the `PageViewReport` stream
 * that the `PageViewViewModel` base class passes to the `PageViewReporter`. The nested factory
 * lets the fragment supply the per-dialog config at creation time, while the other three
 * constructor arguments come from the injected wrapper.
 */
package com.ralleria.android.neutron.dialog.internal

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.dialog.ReportConfig
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable

class NeutronDialogPageViewModel(
    private val reportConfig: ReportConfig,
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter
) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter) {

    /**
     * Built once at construction from the config passed in.
     */
    override val pageViewReport: Observable<PageViewReport> = reportConfig.toPageViewReport()

    /**
     * `create` takes only the per-dialog config; the application, the lifecycle detector and the
     * reporter are supplied by whatever implements this factory.
     */
    interface Factory : AssistedViewModelFactory {
        fun create(reportConfig: ReportConfig): NeutronDialogPageViewModel
    }
}
