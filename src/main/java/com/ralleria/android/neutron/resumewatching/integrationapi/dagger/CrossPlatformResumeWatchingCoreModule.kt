/*
 * Dagger bindings that expose the internal implementations of the static-endpoint repository
 * decorator factory and the session supported-types matcher factory under their public interfaces.
 * Each binding is a singleton within whatever component installs this module.
 */
package com.ralleria.android.neutron.resumewatching.integrationapi.dagger

import com.ralleria.android.neutron.modulesapi.resumewatching.SessionSupportedTypesMatcherFactory
import com.ralleria.android.neutron.modulesapi.resumewatching.StaticEndpointRepositoryDecoratorFactory
import com.ralleria.android.neutron.resumewatching.internal.SessionSupportedTypesMatcherFactoryImpl
import com.ralleria.android.neutron.resumewatching.internal.StaticEndpointRepositoryDecoratorFactoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class CrossPlatformResumeWatchingCoreModule {

    @Singleton
    @Binds
    internal abstract fun bindStaticEndpointRepositoryDecoratorFactory(
        staticEndpointRepositoryDecoratorFactory: StaticEndpointRepositoryDecoratorFactoryImpl
    ): StaticEndpointRepositoryDecoratorFactory

    /**
     * Every request for SessionSupportedTypesMatcherFactory in the component receives the one
     * scoped Impl instance.
     */
    @Singleton
    @Binds
    internal abstract fun bindSessionSupportedTypesMatcherFactory(
        sessionSupportedTypesMatcherFactoryImpl: SessionSupportedTypesMatcherFactoryImpl
    ): SessionSupportedTypesMatcherFactory

}
