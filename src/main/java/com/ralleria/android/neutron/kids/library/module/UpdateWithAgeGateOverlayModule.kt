/*
 * Registers the Dagger bindings for the update overlay with an age gate. Dagger generates a
 * fragment-scoped subcomponent that injects UpdateOverlayAgeGateNavigationControllerFragment using
 * UpdateOverlayAgeGateNavigationControllerFragmentModule. Any request for StoreNavigatorFactory is
 * met by StoreWithAgeGateNavigatorFactory.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.kids.library.internal.update.StoreWithAgeGateNavigatorFactory
import com.ralleria.android.neutron.kids.library.internal.update.UpdateOverlayAgeGateNavigationControllerFragment
import com.ralleria.android.neutron.modulesapi.update.StoreNavigatorFactory
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class UpdateWithAgeGateOverlayModule {
    @FragmentScope
    @ContributesAndroidInjector(modules = [UpdateOverlayAgeGateNavigationControllerFragmentModule::class])
    abstract fun contributeUpdateOverlayAgeGateNavigationControllerFragment(): UpdateOverlayAgeGateNavigationControllerFragment

    @Binds
    abstract fun bindUpdateNavigatorFactory(impl: StoreWithAgeGateNavigatorFactory): StoreNavigatorFactory
}
