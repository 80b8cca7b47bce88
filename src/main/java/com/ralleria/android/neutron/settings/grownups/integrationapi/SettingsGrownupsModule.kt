package com.ralleria.android.neutron.settings.grownups.integrationapi

import com.quadafen.playplex.dagger.scope.ActivityScope
import com.ralleria.android.neutron.modulesapi.settings.grownups.SettingsGrownupsNavigatorFactory
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsActivity
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsNavigatorFactoryImpl
import com.ralleria.android.neutron.settings.grownups.internal.dagger.SettingsGrownupsActivityModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The native grown-ups settings screen: its activity's injector and the factory of the navigators
 * that open it.
 */
@Module(includes = [SettingsGrownupsProviderModule::class])
abstract class SettingsGrownupsModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [SettingsGrownupsActivityModule::class])
    internal abstract fun contributeSettingsGrownupsActivity(): SettingsGrownupsActivity

    @Binds
    abstract fun bindSettingsGrownupsNavigatorFactory(factory: SettingsGrownupsNavigatorFactoryImpl): SettingsGrownupsNavigatorFactory
}
