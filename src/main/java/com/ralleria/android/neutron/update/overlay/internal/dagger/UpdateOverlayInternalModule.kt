/*
 * Registers UpdateOverlayDialogFragment with Dagger Android so the fragment can receive member
 * injection.
 */
package com.ralleria.android.neutron.update.overlay.internal.dagger

import com.ralleria.android.neutron.update.overlay.internal.UpdateOverlayDialogFragment
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class UpdateOverlayInternalModule {

    /**
     * Each injected fragment gets its own FragmentScope subcomponent, so FragmentScope bindings
     * are per fragment instance.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeUpdateOverlayDialogFragment(): UpdateOverlayDialogFragment
}
