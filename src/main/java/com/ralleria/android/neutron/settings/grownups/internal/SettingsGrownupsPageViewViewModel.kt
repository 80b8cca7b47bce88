/*
 * Supplies the settings screen's page-view report to the shared PageViewViewModel base class,
 * passing the application, lifecycle detector and reporter through to it unchanged.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.pageinfo.SettingsPageInfo
import com.quadafen.playplex.reporting.reports.page.SettingsPageEntryReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable
import javax.inject.Inject

class SettingsGrownupsPageViewViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter
) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter) {

    /**
     * Observable.just emits a single report, built once when the view model is created, that pairs
     * an entry report with page info under the name "settings"; when it is sent is left to the
     * base class.
     */
    override val pageViewReport: Observable<PageViewReport> =
        Observable.just(
            PageViewReport(
                SettingsPageEntryReport(),
                SettingsPageInfo(),
                "settings"
            )
        )
}
