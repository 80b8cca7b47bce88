/*
 * Declares the fragment injectors that live under the BalaActivity subcomponent and pulls in that
 * activity's provider bindings, so both fragments can inject the activity-scoped navigator, screen
 * controller and fragment manager.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalFragment
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.main.BalaMainFragment
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [BalaActivityProviderModule::class])
internal abstract class BalaActivityModule {
    /**
     * Each fragment gets its own fragment-scoped subcomponent, a child of the activity's, built
     * with its module.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [BalaMainFragmentModule::class])
    internal abstract fun contributeBalaMainFragment(): BalaMainFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [BalaLegalFragmentModule::class])
    internal abstract fun contributeBalaLegalFragment(): BalaLegalFragment
}
