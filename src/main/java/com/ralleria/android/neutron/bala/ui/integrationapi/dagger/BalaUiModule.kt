/*
 * Binds BalaNavigatorFactoryImpl as the BalaNavigatorFactory for Dagger and brings in
 * BalaUiInternalModule, so those bindings are added whenever this module is installed.
 */
package com.ralleria.android.neutron.bala.ui.integrationapi.dagger

import com.ralleria.android.neutron.bala.ui.internal.dagger.BalaUiInternalModule
import com.ralleria.android.neutron.bala.ui.internal.navigator.BalaNavigatorFactoryImpl
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigatorFactory
import dagger.Binds
import dagger.Module

@Module(includes = [BalaUiInternalModule::class])
internal abstract class BalaUiModule {
    @Binds
    abstract fun bindBalaNavigatorFactory(balaNavigatorFactoryImpl: BalaNavigatorFactoryImpl): BalaNavigatorFactory
}
