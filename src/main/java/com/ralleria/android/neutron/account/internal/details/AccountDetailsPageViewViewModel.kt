/*
 * Declares the page-view report for the account details screen. The application, the lifecycle
 * detector and the reporter are passed on to the PageViewViewModel base class, and
 * AccountDetailsFragment starts the listening by calling listenForPageView.
 */
package com.ralleria.android.neutron.account.internal.details

import android.app.Application
import com.sybenia.android.neutron.reporting.commons.ui.PageViewViewModel
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.quadafen.playplex.reporting.pageinfo.AccountDetailsPageInfo
import com.quadafen.playplex.reporting.reports.page.AccountDetailsEnteredReport
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector
import io.reactivex.Observable
import javax.inject.Inject

class AccountDetailsPageViewViewModel @Inject constructor(
    application: Application,
    onStartStopDestroyLifecycleDetector: OnStartStopDestroyLifecycleDetector,
    pageViewReporter: PageViewReporter
) : PageViewViewModel(
    application,
    onStartStopDestroyLifecycleDetector,
    pageViewReporter,
) {

    /**
     * This is a single-item Observable: one report pairing the entered report with its page info
     * and a fixed screen name, emitted to each subscriber as soon as it subscribes.
     */
    override val pageViewReport: Observable<PageViewReport> =
        Observable.just(
            PageViewReport(
            report = AccountDetailsEnteredReport(),
            pageInfo = AccountDetailsPageInfo(),
            abScreenName = "Account Manage Subscription Screen"
        )
    )
}
