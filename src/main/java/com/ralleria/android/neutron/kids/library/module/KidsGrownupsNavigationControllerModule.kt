/*
 * Has dagger-android generate a subcomponent and injector for
 * GrownupsAgeGateNavigationControllerFragment, with the provider module installed in it so those
 * bindings exist only inside that subcomponent.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.kids.library.internal.grownups.GrownupsAgeGateNavigationControllerFragment
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class KidsGrownupsNavigationControllerModule {
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [GrownupsAgeGateNavigationControllerFragmentProviderModule::class]
    )
    internal abstract fun contributeGrownupsAgeGateNavigationControllerFragment(): GrownupsAgeGateNavigationControllerFragment
}
