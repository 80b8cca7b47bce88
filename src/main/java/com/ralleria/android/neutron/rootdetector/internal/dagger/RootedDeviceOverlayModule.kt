/*
 * Registers the same presenter in two dagger multibound sets. It therefore runs both as an
 * app-scope initializer and as a post-initialization step of the splash flow.
 */
package com.ralleria.android.neutron.rootdetector.internal.dagger

import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.ralleria.android.neutron.rootdetector.internal.RootedDeviceOverlayPresenter

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
class RootedDeviceOverlayModule {

    /**
     * Both bindings return the one singleton presenter, so the same instance receives
     * initInApplicationOnCreate and later onInitializationComplete.
     */
    @Provides
    @IntoSet
    @Singleton
    internal fun provideAppScopeInitializer(rootedDeviceOverlayPresenter: RootedDeviceOverlayPresenter): AppScopeInitializer =
        rootedDeviceOverlayPresenter

    @Provides
    @IntoSet
    @Singleton
    internal fun providePostInitializationStep(rootedDeviceOverlayPresenter: RootedDeviceOverlayPresenter): PostInitializationStep =
        rootedDeviceOverlayPresenter
}
