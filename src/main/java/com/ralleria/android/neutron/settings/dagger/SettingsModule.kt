/*
 * Entry module for the settings feature: it generates the activity-scoped injector for
 * SettingsActivity, built with SettingsActivityModule, and binds the navigator factory interface
 * to SettingsNavigatorFactoryImpl so the provider module can create navigators.
 */
package com.ralleria.android.neutron.settings.dagger

import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigatorFactory
import com.ralleria.android.neutron.settings.SettingsActivity
import com.ralleria.android.neutron.settings.internal.SettingsNavigatorFactoryImpl
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SettingsModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [SettingsActivityModule::class])
    internal abstract fun contributeActivity(): SettingsActivity

    /**
     * Unscoped binding, so each request for the factory goes to SettingsNavigatorFactoryImpl's own
     * injection.
     */
    @Binds
    abstract fun settingsNavigatorFactory(factory: SettingsNavigatorFactoryImpl): SettingsNavigatorFactory
}
