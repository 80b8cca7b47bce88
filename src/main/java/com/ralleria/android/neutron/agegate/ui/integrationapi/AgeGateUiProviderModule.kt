/*
 * Supplies a Dagger binding that exposes AgeGateControllerFactoryImpl as the
 * AgeGateControllerFactory interface, passing in the storage and lockout factories that Dagger
 * already provides.
 */
package com.ralleria.android.neutron.agegate.ui.integrationapi

import com.ralleria.android.neutron.agegate.ui.internal.AgeGateControllerFactoryImpl
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateLockoutFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateStorageFactory
import dagger.Module
import dagger.Provides

@Module
class AgeGateUiProviderModule {

    /**
     * This provider has no scope annotation, so Dagger builds a new factory each time one is
     * requested.
     */
    @Provides
    fun ageGateControllerFactory(
        ageGateStorageFactory: AgeGateStorageFactory,
        ageGateLockoutFactory: AgeGateLockoutFactory
    ): AgeGateControllerFactory = AgeGateControllerFactoryImpl(
        ageGateStorageFactory = ageGateStorageFactory,
        ageGateLockoutFactory = ageGateLockoutFactory
    )
}
