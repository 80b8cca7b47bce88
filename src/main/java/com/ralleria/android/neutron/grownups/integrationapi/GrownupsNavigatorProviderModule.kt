/*
 * Dagger module that supplies GrownupsNavigatorFactory as a GrownupsNavigatorFactoryImpl. It holds
 * the injected WebConfig and WebApiBaseUrlProvider, which every navigator it creates reuses.
 */
package com.ralleria.android.neutron.grownups.integrationapi

import com.ralleria.android.neutron.grownups.internal.navigator.GrownupsNavigatorFactoryImpl
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigatorFactory
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import dagger.Module
import dagger.Provides

@Module
internal class GrownupsNavigatorProviderModule {
    /**
     * Unscoped, so each request builds a new factory; both dependencies must be bound in the
     * component that includes this module.
     */
    @Provides
    fun provideGrownupsNavigatorFactory(
        webConfig: WebConfig,
        webApiBaseUrlProvider: WebApiBaseUrlProvider
    ): GrownupsNavigatorFactory {
        return GrownupsNavigatorFactoryImpl(
            webConfig,
            webApiBaseUrlProvider
        )
    }
}
