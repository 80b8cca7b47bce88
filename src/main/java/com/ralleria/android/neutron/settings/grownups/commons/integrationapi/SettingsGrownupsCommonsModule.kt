/*
 * Binds the provider section's interfaces to their implementations and pulls in
 * SettingsGrownupsCommonsProviderModule for the remaining bindings. Each abstract @Binds method is
 * an alias: a request for the interface type receives the bound implementation, which the graph
 * must be able to construct itself.
 */
package com.ralleria.android.neutron.settings.grownups.commons.integrationapi

import com.ralleria.android.neutron.modulesapi.settings.grownups.GetContentAccessMethodWithTitleUseCase
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.GetContentAccessMethodWithTitleUseCaseImpl
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel_AssistedFactory
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegateFactory
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegateFactoryImpl
import dagger.Binds
import dagger.Module

/**
 * The provider section shared by the grown-ups settings and the account details: its view model
 * factory, the delegate that depends on the account flow, and the access-method use case.
 */
@Module(includes = [SettingsGrownupsCommonsProviderModule::class])
abstract class SettingsGrownupsCommonsModule {

    @Binds
    abstract fun bindProviderSectionViewModelDelegateFactory(
        factory: ProviderSectionViewModelDelegateFactoryImpl
    ): ProviderSectionViewModelDelegateFactory

    @Binds
    abstract fun bindProviderSectionViewModelFactory(
        factory: ProviderSectionViewModel_AssistedFactory
    ): ProviderSectionViewModel.Factory

    /**
     * The use case is exposed through its modulesapi interface, so other modules can depend on
     * GetContentAccessMethodWithTitleUseCase while the implementation stays in this module's
     * internal package.
     */
    @Binds
    abstract fun bindGetContentAccessMethodWithTitleUseCase(
        useCase: GetContentAccessMethodWithTitleUseCaseImpl
    ): GetContentAccessMethodWithTitleUseCase
}
