/*
 * Aliases one interface to its implementation.
 */
package com.ralleria.android.neutron.agegate.internal.dagger

import com.ralleria.android.neutron.agegate.internal.AgeGateResultReceiverFactoryImpl
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiverFactory
import dagger.Binds
import dagger.Module

/**
 * The bindings the age gate keeps to itself: the receiver factory that the age gate dialog's
 * fragment module asks for.
 */
@Module
abstract class AgeGateInternalModule {
    /**
     * Aliases the interface to the impl with no provider method or scope; Dagger must be able to
     * build the impl itself.
     */
    @Binds
    abstract fun bindAgeGateResultReceiverFactory(impl: AgeGateResultReceiverFactoryImpl): AgeGateResultReceiverFactory
}
