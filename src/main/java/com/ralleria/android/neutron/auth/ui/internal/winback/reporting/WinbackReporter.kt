/*
 * Builds and fires the winback screen's analytics page views, one report type per user action or
 * purchase outcome, through the injected page-view reporter. Every report carries the string form
 * of the deeplink data, a new page info object and the same screen name, so the events differ only
 * by report type. The deeplink data is read again on each call, not captured at construction. The
 * two purchase outcome methods also write a log line before firing.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback.reporting

import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.quadafen.playplex.reporting.pageinfo.WinbackPageInfo
import com.quadafen.playplex.reporting.reports.page.WinbackEnteredReport
import com.quadafen.playplex.reporting.reports.page.WinbackPurchaseFailedReport
import com.quadafen.playplex.reporting.reports.page.WinbackPurchaseSuccesfulReport
import com.quadafen.playplex.reporting.reports.page.WinbackSkipForNowSelectedReport
import com.quadafen.playplex.reporting.reports.page.WinbackSubscribeSelectedReport

import javax.inject.Inject

import timber.log.Timber

class WinbackReporter @Inject constructor(
    private val pageViewReporter: PageViewReporter,
    private val deeplinkData: DeeplinkData
) {

    /**
     * Fires the entered report each time it is called; nothing here prevents duplicate reports.
     */
    fun pageOpened() {
        pageViewReporter.firePageView(
            PageViewReport(
                report = WinbackEnteredReport(deeplinkData.data.toString()),
                pageInfo = WinbackPageInfo(),
                abScreenName = "Subscription Winback Screen"
            )
        )
    }

    /**
     * Records that the user chose to subscribe. The purchase result is reported separately,
     * through purchaseSuccessAction or inAppPurchaseFlowError.
     */
    fun subscribeAction() {
        pageViewReporter.firePageView(
            PageViewReport(
                report = WinbackSubscribeSelectedReport(deeplinkData.data.toString()),
                pageInfo = WinbackPageInfo(),
                abScreenName = "Subscription Winback Screen"
            )
        )
    }

    /**
     * Records that the user chose to skip.
     */
    fun skipForNowAction() {
        pageViewReporter.firePageView(
            PageViewReport(
                report = WinbackSkipForNowSelectedReport(deeplinkData.data.toString()),
                pageInfo = WinbackPageInfo(),
                abScreenName = "Subscription Winback Screen"
            )
        )
    }

    fun purchaseSuccessAction(subscriptionDetails: NeutronSubscriptionDetailsEntity?) {
        // subscriptionDetails may be null and is used only in this log call; the fired report
        // carries no subscription data.
        Timber.d("WinbackReporter", "Purchase success - ${subscriptionDetails?.id}")

        pageViewReporter.firePageView(
            PageViewReport(
                report = WinbackPurchaseSuccesfulReport(deeplinkData.data.toString()),
                pageInfo = WinbackPageInfo(),
                abScreenName = "Subscription Winback Screen"
            )
        )
    }

    fun inAppPurchaseFlowError(errorContent: String?) {
        // errorContent may be null and is used only here; the failure report does not include it.
        Timber.e("WinbackReporter", "Purchase error - $errorContent")

        pageViewReporter.firePageView(
            PageViewReport(
                report = WinbackPurchaseFailedReport(deeplinkData.data.toString()),
                pageInfo = WinbackPageInfo(),
                abScreenName = "Subscription Winback Screen"
            )
        )
    }
}
