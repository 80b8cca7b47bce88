/*
 * Opens the paywall in response to a page request, in three steps: it reports PaywallOpened to
 * analytics, asks the navigator to show the paywall with the argument false, and then runs the
 * close action supplied by the creator.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.paywall

import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEvent
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener

internal class PaywallJsDelegateImpl(private val paywallNavigator: PaywallNavigator,
                                     private val closeOriginAction: () -> Unit,
                                     private val analyticsEventCallback: AnalyticsEventListener) :
    PaywallJsDelegate {

    override fun openPaywall() {
        // The event is sent before the navigator call, so it is recorded even if showPaywall
        // throws.
        analyticsEventCallback.onNext(AnalyticsEvent.PaywallOpened)
        paywallNavigator.showPaywall(false)
        // This runs only after showPaywall returns; if that call throws, the origin is not closed.
        closeOriginAction.invoke()
    }
}
