/*
 * Binds each navbar navigator factory interface to its Impl class. With @Binds, Dagger supplies
 * the implementation directly, without a method body. Each Impl must be constructible by Dagger,
 * and @Singleton keeps one instance of each per component.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.kids.library.internal.navbar.factory.AgeGateForGrownupsNavigatorFactoryImpl
import com.ralleria.android.neutron.kids.library.internal.navbar.factory.NavbarSettingsNavigatorFactoryImpl
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigatorFactory
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigatorFactory
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface KidsNavbarModule {
    @Binds
    @Singleton
    fun provideAgeGateForGrownupsNavigatorFactory(factory: AgeGateForGrownupsNavigatorFactoryImpl): AgeGateForGrownupsNavigatorFactory

    @Binds
    @Singleton
    fun provideNavbarSettingsNavigatorFactory(factory: NavbarSettingsNavigatorFactoryImpl): NavbarSettingsNavigatorFactory
}
