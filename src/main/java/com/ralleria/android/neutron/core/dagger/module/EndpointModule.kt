/*
 * Dagger module exposing one app-wide StaticEndpointRepository; the injected factory's create()
 * runs once per component because the binding is @Singleton.
 */
package com.ralleria.android.neutron.core.dagger.module

import com.ralleria.android.neutron.core.StaticEndpointRepositoryFactory
import com.quadafen.playplex.domain.StaticEndpointRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class EndpointModule {
    @Provides
    @Singleton
    internal fun provideStaticEndpointRepository(factory: StaticEndpointRepositoryFactory): StaticEndpointRepository {
        return factory.create()
    }
}
