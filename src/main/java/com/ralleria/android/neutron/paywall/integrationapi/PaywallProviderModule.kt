/*
 * Provides two PaywallNavigatorFactory bindings built from the same WebConfig and base-URL
 * provider: a plain one and one marked with the grownups qualifier. The two differ only in the
 * origin carried by the config.
 */
package com.ralleria.android.neutron.paywall.integrationapi

import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory
import com.ralleria.android.neutron.paywall.internal.navigator.PaywallNavigatorFactoryImpl
import com.ralleria.android.neutron.webapi.integrationapi.GrownupsSpecificDependency
import com.ralleria.android.neutron.webapi.integrationapi.config.ComponentOrigin
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig

import dagger.Module
import dagger.Provides

@Module
class PaywallProviderModule {

    /**
     * This binding is unqualified and unscoped, so Dagger builds a new factory each time one is
     * injected.
     */
    @Provides
    fun providePaywallNavigatorFactory(
        webConfig: WebConfig,
        webApiBaseUrlProvider: WebApiBaseUrlProvider
    ): PaywallNavigatorFactory =
        PaywallNavigatorFactoryImpl(
            webConfig = webConfig,
            webApiBaseUrlProvider = webApiBaseUrlProvider
        )

    /**
     * The qualifier keeps this binding separate from the unqualified one. Its config is a copy
     * with origin set to GROWNUPS, and all other fields are taken from the injected WebConfig.
     */
    @GrownupsSpecificDependency
    @Provides
    fun provideGrownupsPaywallNavigatorFactory(
        webConfig: WebConfig,
        webApiBaseUrlProvider: WebApiBaseUrlProvider
    ): PaywallNavigatorFactory =
        PaywallNavigatorFactoryImpl(
            webConfig = webConfig.copy(origin = ComponentOrigin.GROWNUPS),
            webApiBaseUrlProvider = webApiBaseUrlProvider
        )
}
