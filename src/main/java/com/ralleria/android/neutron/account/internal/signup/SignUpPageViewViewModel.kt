/*
 * Supplies the page-view report for the account creation screen to the PageViewViewModel base
 * class. The application, lifecycle detector and reporter are passed to that base class unchanged.
 */
package com.ralleria.android.neutron.account.internal.signup

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.pageinfo.AccountCreationPageInfo
import com.quadafen.playplex.reporting.reports.page.AccountCreationEnteredReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable
import javax.inject.Inject

class SignUpPageViewViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter) {
    /**
     * One fixed report is built per view model, pairing the creation-entered report with its page
     * info under a screen name. Observable.just emits this single value to each subscriber and
     * then completes.
     */
    override val pageViewReport: Observable<PageViewReport> = Observable.just(
        PageViewReport(
            AccountCreationEnteredReport(),
            AccountCreationPageInfo(),
            "Account Create Screen"
        )
    )
}
