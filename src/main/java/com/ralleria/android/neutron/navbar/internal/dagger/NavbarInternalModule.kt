/*
 * Generates a fragment-scoped Android injector subcomponent for NavbarFragment, so that
 * NavbarFragmentModule supplies the fragment's dependencies.
 */
package com.ralleria.android.neutron.navbar.internal.dagger

import com.ralleria.android.neutron.navbar.NavbarFragment
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class NavbarInternalModule {

    @FragmentScope
    @ContributesAndroidInjector(modules = [NavbarFragmentModule::class])
    abstract fun contributeNavigationBarFragment(): NavbarFragment
}
