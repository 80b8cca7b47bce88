/*
 * Builds a playplex Tracker with the injected NeutronBentoTracker added, so callers get a ready
 * tracker by invoking this class like a function.
 */
package com.ralleria.android.neutron.reporting.management.integrationapi

import com.ralleria.android.neutron.modulesapi.bento.tracker.NeutronBentoTracker
import com.quadafen.playplex.reporting.Tracker
import javax.inject.Inject

class NeutronTracker @Inject constructor(private val neutronBentoTracker: NeutronBentoTracker) {
    operator fun invoke(): Tracker {
        // Each call returns a new Tracker, and all of them share the same injected bento tracker.
        return Tracker().apply {
            addTracker(neutronBentoTracker)
        }
    }
}
