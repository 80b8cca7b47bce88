/*
 * Dagger module that binds the age gate's public factory interfaces to internal implementations
 * and also pulls in the bindings of AgeGateInternalModule. Storage, lockout and span-handler
 * factories need no dependencies, while the flow controller factory is built from a controller
 * factory, dialog event bus and dialog navigator factory taken from the graph. None of the
 * provider methods is scoped, so Dagger calls them again for each injection and every consumer
 * receives its own factory instance.
 */
package com.ralleria.android.neutron.agegate.integrationapi

import com.ralleria.android.neutron.agegate.internal.AgeGateAnnotationSpanHandlerFactoryImpl
import com.ralleria.android.neutron.agegate.internal.AgeGateFlowControllerFactoryImpl
import com.ralleria.android.neutron.agegate.internal.AgeGateLockoutFactoryImpl
import com.ralleria.android.neutron.agegate.internal.AgeGateStorageFactoryImpl
import com.ralleria.android.neutron.agegate.internal.dagger.AgeGateInternalModule
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateAnnotationSpanHandlerFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateControllerFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowControllerFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateLockoutFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateStorageFactory
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory

import dagger.Module
import dagger.Provides

@Module(
    includes = [
        AgeGateInternalModule::class
    ]
)
class AgeGateModule {
    @Provides
    fun provideAgeGateStorageFactory(): AgeGateStorageFactory {
        return AgeGateStorageFactoryImpl()
    }

    @Provides
    fun provideAgeGateLockoutFactory(): AgeGateLockoutFactory {
        return AgeGateLockoutFactoryImpl()
    }

    @Provides
    fun provideAgeGateAnnotationSpanHandlerFactory(): AgeGateAnnotationSpanHandlerFactory {
        return AgeGateAnnotationSpanHandlerFactoryImpl()
    }

    @Provides
    fun provideAgeGateFlowControllerFactory(
        ageGateControllerFactory: AgeGateControllerFactory,
        dialogEventBus: DialogEventBus,
        dialogNavigatorFactory: DialogNavigatorFactory
    ): AgeGateFlowControllerFactory {

        // The constructor takes the navigator factory before the event bus, so the arguments are
        // reordered relative to this method's parameters.
        return AgeGateFlowControllerFactoryImpl(
            ageGateControllerFactory,
            dialogNavigatorFactory,
            dialogEventBus
        )
    }
}
