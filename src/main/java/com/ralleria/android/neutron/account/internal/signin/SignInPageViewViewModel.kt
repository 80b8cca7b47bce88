/*
 * Supplies the sign-in screen's page-view report to the shared PageViewViewModel base class, which
 * the fragment starts through listenForPageView. The base receives the lifecycle detector and
 * reporter it needs through the constructor.
 */
package com.ralleria.android.neutron.account.internal.signin

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.pageinfo.AccountSignInPageInfo
import com.quadafen.playplex.reporting.reports.page.AccountSignInEnteredReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable
import javax.inject.Inject

class SignInPageViewViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter
) : PageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter) {

    /**
     * A one-item Observable that is built once, when the view model is created. The same screen
     * title goes into both the entered report and the page view report.
     */
    override val pageViewReport: Observable<PageViewReport> = Observable.just(
        PageViewReport(
            AccountSignInEnteredReport(SCREEN_TITLE),
            AccountSignInPageInfo(),
            SCREEN_TITLE
        )
    )

    companion object {
        private const val SCREEN_TITLE = "Account Sign In Screen"
    }
}
