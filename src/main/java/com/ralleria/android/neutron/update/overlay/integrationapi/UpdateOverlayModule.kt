/*
 * Dagger module for the update overlay. It includes the internal module and the generated
 * AssistedInject module.
 */
package com.ralleria.android.neutron.update.overlay.integrationapi

import com.ralleria.android.neutron.modulesapi.update.UpdateOverlayNavigatorFactory
import com.ralleria.android.neutron.update.overlay.internal.UpdateOverlayNavigatorFactoryImpl
import com.ralleria.android.neutron.update.overlay.internal.dagger.UpdateOverlayInternalModule
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        UpdateOverlayInternalModule::class,
        AssistedInject_UpdateOverlayModule::class
    ]
)
abstract class UpdateOverlayModule {

    @Binds
    internal abstract fun bindUpdateOverlayNavigatorFactory(factory: UpdateOverlayNavigatorFactoryImpl): UpdateOverlayNavigatorFactory

}
