/*
 * Registers with Dagger the Android injector for ParentGateActivity, and answers every request for
 * the navigator factory interface with its internal implementation.
 */
package com.ralleria.android.neutron.parentgate.integrationapi

import com.quadafen.playplex.dagger.scope.ActivityScope
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateNavigatorFactory
import com.ralleria.android.neutron.parentgate.internal.ParentGateActivity
import com.ralleria.android.neutron.parentgate.internal.ParentGateNavigatorFactoryImpl
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The parent gate screen's injector and the factory of the navigators that open it.
 */
@Module
abstract class ParentGateModule {

    /**
     * Objects in ActivityScope are shared within one injected ParentGateActivity and made anew for
     * the next one.
     */
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun contributeParentGateActivity(): ParentGateActivity

    @Binds
    abstract fun bindParentGateNavigatorFactory(factory: ParentGateNavigatorFactoryImpl): ParentGateNavigatorFactory
}
