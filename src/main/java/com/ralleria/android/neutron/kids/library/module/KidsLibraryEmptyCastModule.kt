/*
 * Binds every cast-related type the library's graph asks for to the type's EMPTY instance. Code
 * that injects cast button setup, the cast event bus, the mini-controller inflator or cast
 * constants therefore resolves without a casting implementation. Each method is unscoped and
 * returns its constant directly.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.modulesapi.chromecast.CastButtonInitializer
import com.ralleria.android.neutron.modulesapi.chromecast.CastConstantProvider
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastEventsBus
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastMiniControllerInflator

import dagger.Module
import dagger.Provides

@Module
class KidsLibraryEmptyCastModule {
    @Provides
    fun provideCastButtonInitializer(): CastButtonInitializer = CastButtonInitializer.EMPTY

    @Provides
    fun provideCastEventBus(): NeutronCastEventsBus = NeutronCastEventsBus.EMPTY

    @Provides
    fun provideNeutronCastMiniControllerInflator(): NeutronCastMiniControllerInflator = NeutronCastMiniControllerInflator.EMPTY

    /**
     * The method name mentions a page name updater, but the bound type is CastConstantProvider.
     */
    @Provides
    fun provideCastPageNameUpdater(): CastConstantProvider = CastConstantProvider.EMPTY
}
