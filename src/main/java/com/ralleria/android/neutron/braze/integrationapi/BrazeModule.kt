/*
 * A module with a single @Binds and no includes.
 */
package com.ralleria.android.neutron.braze.integrationapi

import com.ralleria.android.neutron.braze.internal.BrazeInitializerImpl
import com.ralleria.android.neutron.modulesapi.braze.BrazeInitializer

import dagger.Binds
import dagger.Module

/**
 * Binds the public initializer to its internal implementation, so other modules see only the
 * interface.
 */
@Module
abstract class BrazeModule {

    /**
     * Internal keeps the method out of other modules' API, while Dagger still reads it.
     */
    @Binds
    internal abstract fun bindBrazeInitializer(impl: BrazeInitializerImpl): BrazeInitializer
}
