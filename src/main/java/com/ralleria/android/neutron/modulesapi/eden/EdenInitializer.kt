/*
 * Declares one initialization call that takes an event collector configuration.
 */
package com.ralleria.android.neutron.modulesapi.eden

import com.quadafen.playplex.domain.model.EventCollectorConfig

interface EdenInitializer {
    fun init(eventCollectorConfig: EventCollectorConfig)
}
