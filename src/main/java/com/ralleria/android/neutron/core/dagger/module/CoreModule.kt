/*
 * Dagger module that maps core interfaces to concrete classes with @Binds, so consumers ask for
 * the interface and receive the implementation named here. The included modules supply the objects
 * built by provider methods. The auto injector is added to the AppScopeInitializer set rather than
 * bound alone, so it runs with the other start-up initializers instead of being requested
 * directly.
 */
package com.ralleria.android.neutron.core.dagger.module

import com.ralleria.android.neutron.core.NeutronUrlConfiguration
import com.ralleria.android.neutron.core.dagger.ActivityAndFragmentAutoInjector
import com.ralleria.android.neutron.core.roadblock.RoadblockVisibilityPolicyProviderImpl
import com.ralleria.android.neutron.core.splash.ShouldShowWinbackSubscriptionScreenStrategyImpl
import com.ralleria.android.neutron.modulesapi.auth.ShouldShowWinbackSubscriptionScreenStrategy
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockVisibilityPolicyProvider
import com.quadafen.playplex.domain.config.UrlConfiguration
import com.ralleria.android.retrofit.NetworkServicesFactory
import com.ralleria.android.retrofit.RetrofitNetworkServicesFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * The core of the app's graph: flavor config views, settings, feed network, migrations, the feed
 * address, and the injector that fills activities and fragments as they are created.
 */
@Module(
    includes = [
        CoreProviderModule::class,
        EndpointModule::class,
        VersionNameProviderModule::class
    ]
)
abstract class CoreModule {

    /**
     * Injecting UrlConfiguration yields NeutronUrlConfiguration, which Dagger must be able to
     * construct itself.
     */
    @Binds
    abstract fun bindUrlConfiguration(impl: NeutronUrlConfiguration): UrlConfiguration

    /**
     * IntoSet only adds the injector to the multibound set. Nothing can inject it as a lone
     * AppScopeInitializer.
     */
    @Binds
    @IntoSet
    abstract fun bindActivityAndFragmentAutoInjector(impl: ActivityAndFragmentAutoInjector): AppScopeInitializer

    @Binds
    abstract fun bindRoadblockVisibilityPolicyProvider(
        impl: RoadblockVisibilityPolicyProviderImpl
    ): RoadblockVisibilityPolicyProvider

    @Binds
    abstract fun bindShouldShowWinbackSubscriptionScreenStrategy(
        impl: ShouldShowWinbackSubscriptionScreenStrategyImpl
    ): ShouldShowWinbackSubscriptionScreenStrategy

    /**
     * Every injection of NetworkServicesFactory gets the Retrofit-based factory.
     */
    @Binds
    abstract fun bindNetworkServicesFactory(factory: RetrofitNetworkServicesFactory): NetworkServicesFactory
}
