/*
 * Dagger module that binds domain implementations to the interfaces other modules inject. Its
 * includes pull in DomainProviderModule's provided values and the build-type bindings, so
 * installing this one module brings in the whole domain graph.
 */
package com.ralleria.android.neutron.domain.integrationapi

import com.ralleria.android.neutron.domain.internal.BuildTypeDependenciesModule
import com.ralleria.android.neutron.domain.internal.NeutronDomainModelUpdaterImpl
import com.ralleria.android.neutron.domain.internal.NeutronLinksMappingPolicyImpl
import com.ralleria.android.neutron.domain.internal.textoverrides.TextOverridesInitializer
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.domain.NeutronDomainModelUpdater
import com.quadafen.playplex.domain.mapper.LinksMappingPolicy
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module(
    includes = [
        DomainProviderModule::class,
        BuildTypeDependenciesModule::class
    ]
)
internal abstract class DomainModule {

    /**
     * The singleton scope on this binding makes every LinksMappingPolicy injection share one
     * NeutronLinksMappingPolicyImpl instance.
     */
    @Singleton
    @Binds
    abstract fun provideLinksMappingPolicy(
        neutronLinksMappingPolicyImpl: NeutronLinksMappingPolicyImpl
    ): LinksMappingPolicy

    /**
     * This binding has no scope, so any reuse of the updater depends on how the implementation
     * class itself is scoped.
     */
    @Binds
    internal abstract fun appConfigurationUpdater(
        neutronDomainModelUpdaterImpl: NeutronDomainModelUpdaterImpl
    ): NeutronDomainModelUpdater

    /**
     * Adds the text overrides initializer to the AppScopeInitializer set, next to the
     * DomainInitializer contributed by DomainProviderModule.
     */
    @Binds
    @IntoSet
    abstract fun bindTextOverridesInitializer(
        textOverridesInitializer: TextOverridesInitializer
    ): AppScopeInitializer
}
