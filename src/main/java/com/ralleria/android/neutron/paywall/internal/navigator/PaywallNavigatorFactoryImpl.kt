/*
 * Builds a PaywallNavigatorImpl for the given activity, passing along the web config and base URL
 * provider that this factory holds.
 */
package com.ralleria.android.neutron.paywall.internal.navigator

import android.app.Activity

import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig

class PaywallNavigatorFactoryImpl(
    private val webConfig: WebConfig,
    private val webApiBaseUrlProvider: WebApiBaseUrlProvider,
) : PaywallNavigatorFactory {
    /**
     * Each call returns a new navigator tied to that activity.
     */
    override fun create(activity: Activity): PaywallNavigatorImpl =
        PaywallNavigatorImpl(activity, webConfig, webApiBaseUrlProvider)
}
