/*
 * Adds a single FlavorUiConfigApplyingCallback, built from the application's flavor UI config, to
 * the shared application callbacks.
 */
package com.ralleria.android.neutron.core

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides an ability to set application-wide Flavor-specific UI config.
 */
@Singleton
class NeutronFlavorUiConfigApplier @Inject constructor(
    private val applicationCallbacks: SingletonApplicationCallbacks
) {
    /**
     * The callback is built from application.flavorConfig, so the flavor config must already be
     * available when this runs.
     */
    fun init(application: BaseNeutronApplication<*>) {
        val callback = FlavorUiConfigApplyingCallback(application.flavorConfig.uiConfig)
        applicationCallbacks += callback
    }
}
