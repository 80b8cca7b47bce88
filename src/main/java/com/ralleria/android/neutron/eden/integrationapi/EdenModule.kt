/*
 * Exposes the events collector to the app. Injecting EdenInitializer yields EdenInitializerImpl,
 * and the included EdenInternalModule provides the EdenWrapper that is built from
 * EdenWrapper.Factory.
 */
package com.ralleria.android.neutron.eden.integrationapi

import com.ralleria.android.neutron.eden.internal.EdenInitializerImpl
import com.ralleria.android.neutron.eden.internal.EdenInternalModule
import com.ralleria.android.neutron.modulesapi.eden.EdenInitializer
import dagger.Binds
import dagger.Module

/**
 * Brings in the events collector: the initializer that the reporting setup starts, and the wrapper
 * around the Eden SDK that it configures.
 */
@Module(includes = [EdenInternalModule::class])
abstract class EdenModule {

    @Binds
    abstract fun bindEdenInitializer(edenInitializer: EdenInitializerImpl): EdenInitializer
}
