/*
 * Dagger module that exposes NavBarFragmentFactoryImpl as the public NavbarFragmentFactory and
 * pulls in the internal module that builds the navbar fragment's injector.
 */
package com.ralleria.android.neutron.navbar.integrationapi

import com.ralleria.android.neutron.modulesapi.navbar.NavbarFragmentFactory
import com.ralleria.android.neutron.navbar.internal.dagger.NavbarInternalModule
import com.ralleria.android.neutron.navbar.internal.ui.NavBarFragmentFactoryImpl

import dagger.Binds
import dagger.Module

@Module(includes = [NavbarInternalModule::class])
abstract class NavbarModule {

    @Binds
    internal abstract fun bindNavbarFragmentFactory(factory: NavBarFragmentFactoryImpl): NavbarFragmentFactory
}
