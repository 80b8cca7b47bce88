/*
 * Applies one dev setting to LeakCanary's global config each time initLeakCanary is called, and
 * changes nothing else.
 */
package com.ralleria.android.neutron.core

import com.ralleria.android.neutron.core.settings.NeutronDevSettings
import leakcanary.LeakCanary
import javax.inject.Inject

/**
 * Lets the dev setting leakCanaryEnabled decide whether LeakCanary dumps the heap and analyses
 * retained objects; off by default.
 */
internal class LeakCanaryInitializer @Inject constructor(
    private val devSettings: NeutronDevSettings
) {
    fun initLeakCanary() {
        // copy keeps every other field of the current config. The setting is read only at call
        // time, so a later change needs another call.
        LeakCanary.config = LeakCanary.config.copy(dumpHeap = devSettings.leakCanaryEnabled)
    }
}
