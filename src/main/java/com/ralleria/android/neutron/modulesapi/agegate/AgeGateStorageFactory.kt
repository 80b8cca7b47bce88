/*
 * Creates age gate storage for one source component from a Context.
 */
package com.ralleria.android.neutron.modulesapi.agegate

import android.content.Context
import com.ralleria.android.neutron.modulesapi.common.SourceComponent

interface AgeGateStorageFactory {
    fun create(source: SourceComponent, context: Context): AgeGateStorage
}
