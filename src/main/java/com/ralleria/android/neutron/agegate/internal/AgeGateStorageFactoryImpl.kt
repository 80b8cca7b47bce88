/*
 * Creates storage for a source component by delegating to AgeGateStorageImpl's Factory with the
 * same source and context arguments.
 */
package com.ralleria.android.neutron.agegate.internal

import android.content.Context

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateStorage
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateStorageFactory
import com.ralleria.android.neutron.modulesapi.common.SourceComponent

class AgeGateStorageFactoryImpl : AgeGateStorageFactory {
    override fun create(source: SourceComponent, context: Context): AgeGateStorage {
        return AgeGateStorageImpl.Factory.create(source, context)
    }
}
