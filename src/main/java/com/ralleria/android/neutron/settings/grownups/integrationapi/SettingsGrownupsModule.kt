/*
 * Dagger module that adds the grown-ups settings screen to the object graph. It contributes an
 * Android injector for SettingsGrownupsActivity, whose subcomponent is built from
 * SettingsGrownupsActivityModule. It binds the navigator factory, the visibility configs and the
 * policy titles view model to their implementations. It also includes
 * SettingsGrownupsProviderModule, so that module's bindings join the same component.
 */
package com.ralleria.android.neutron.settings.grownups.integrationapi

import com.quadafen.playplex.dagger.scope.ActivityScope
import com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel
import com.ralleria.android.neutron.modulesapi.settings.grownups.SettingsGrownupsNavigatorFactory
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsActivity
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsNavigatorFactoryImpl
import com.ralleria.android.neutron.settings.grownups.internal.dagger.SettingsGrownupsActivityModule
import com.ralleria.android.neutron.settings.grownups.internal.legal.LegalItemsVisibilityConfig
import com.ralleria.android.neutron.settings.grownups.internal.legal.LegalItemsVisibilityConfigImpl
import com.ralleria.android.neutron.settings.grownups.internal.legal.PolicyTitlesViewModelImpl
import com.ralleria.android.neutron.settings.grownups.internal.support.CustomerSupportItemsVisibilityConfig
import com.ralleria.android.neutron.settings.grownups.internal.support.CustomerSupportItemsVisibilityConfigImpl
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The native grown-ups settings screen: its activity's injector, the factory of the navigators
 * that open it, and what its view models are built from.
 */
@Module(includes = [SettingsGrownupsProviderModule::class])
abstract class SettingsGrownupsModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [SettingsGrownupsActivityModule::class])
    internal abstract fun contributeSettingsGrownupsActivity(): SettingsGrownupsActivity

    @Binds
    abstract fun bindSettingsGrownupsNavigatorFactory(factory: SettingsGrownupsNavigatorFactoryImpl): SettingsGrownupsNavigatorFactory

    // The screen's view models come through the app-wide ViewModelFactory, so what they are built
    // from is bound here, in the app's component.
    @Binds
    abstract fun bindLegalItemsVisibilityConfig(config: LegalItemsVisibilityConfigImpl): LegalItemsVisibilityConfig

    /**
     * This binding carries no scope annotation, so each request follows whatever scope
     * CustomerSupportItemsVisibilityConfigImpl itself declares.
     */
    @Binds
    abstract fun bindCustomerSupportItemsVisibilityConfig(
        config: CustomerSupportItemsVisibilityConfigImpl
    ): CustomerSupportItemsVisibilityConfig

    /**
     * Any code that injects PolicyTitlesViewModel, the settings API interface, receives
     * PolicyTitlesViewModelImpl through this binding.
     */
    @Binds
    abstract fun bindPolicyTitlesViewModel(viewModel: PolicyTitlesViewModelImpl): PolicyTitlesViewModel
}
