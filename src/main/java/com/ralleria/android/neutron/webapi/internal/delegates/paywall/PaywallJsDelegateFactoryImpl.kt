/*
 * Creates paywall delegates that share the scoped paywall navigator and analytics listener, adding
 * only the close action given to each create call.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.paywall

import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import javax.inject.Inject

@WebApiScope
internal class PaywallJsDelegateFactoryImpl @Inject constructor(private val paywallNavigator: PaywallNavigator,
                                                                private val analyticsEventCallback: AnalyticsEventListener) : PaywallJsDelegateFactory {
    /**
     * The return type is the concrete PaywallJsDelegateImpl rather than the interface, and each
     * call builds a new instance bound to its own onClose.
     */
    override fun create(onClose: () -> Unit): PaywallJsDelegateImpl {
        return PaywallJsDelegateImpl(paywallNavigator, onClose, analyticsEventCallback)
    }
}
