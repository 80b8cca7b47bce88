/*
 * Activity-level module. Through dagger-android it creates a FragmentScope subcomponent for
 * PavOverlayFragment that uses PavOverlayFragmentModule, and it pulls in the PavItem provider.
 */
package com.ralleria.android.neutron.pav.internal.dagger

import com.ralleria.android.neutron.pav.internal.ui.PavOverlayFragment
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [NeutronPlayAlongActivityProviderModule::class])
interface NeutronPlayAlongActivityModule {

    @FragmentScope
    @ContributesAndroidInjector(modules = [PavOverlayFragmentModule::class])
    fun contributePavOverlayFragment(): PavOverlayFragment

}
