/*
 * Configures the Eden event collector and then adds EdenTracker to the shared Tracker. The wrapper
 * is injected lazily, so the Eden SDK is not built when this class is created.
 */
package com.ralleria.android.neutron.eden.internal

import com.ralleria.android.neutron.modulesapi.eden.EdenInitializer
import com.quadafen.playplex.domain.model.EventCollectorConfig
import com.quadafen.playplex.reporting.Tracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EdenInitializerImpl @Inject constructor(
    private val tracker: Tracker,
    private val edenTracker: EdenTracker,
    private val edenWrapper: dagger.Lazy<EdenWrapper>
) : EdenInitializer {

    override fun init(eventCollectorConfig: EventCollectorConfig) {
        // If nothing has requested the wrapper yet, get() builds it here. The wrapper is
        // configured before the tracker is registered.
        edenWrapper.get().configure(eventCollectorConfig)
        tracker.addTracker(edenTracker)
    }
}
