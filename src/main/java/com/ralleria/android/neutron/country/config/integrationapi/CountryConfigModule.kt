/*
 * Exposes the internal router and handler implementations under the modulesapi interfaces, so
 * other modules depend only on those interface types.
 */
package com.ralleria.android.neutron.country.config.integrationapi

import com.ralleria.android.neutron.country.config.internal.CountryModifiedEventRouterImpl
import com.ralleria.android.neutron.country.config.internal.EuDsmCountryCodeHandlerImpl
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.ralleria.android.neutron.modulesapi.country.config.EuDsmCountryCodeHandler
import dagger.Binds
import dagger.Module

/**
 * The router of country changes and the EU DSM country-code handler that listens to it.
 */
@Module
abstract class CountryConfigModule {

    /**
     * Declares no scope, so whether the router is shared is decided by the implementation's own
     * binding.
     */
    @Binds
    abstract fun bindCountryModifiedEventRouter(router: CountryModifiedEventRouterImpl): CountryModifiedEventRouter

    @Binds
    abstract fun bindEuDsmCountryCodeHandler(handler: EuDsmCountryCodeHandlerImpl): EuDsmCountryCodeHandler
}
