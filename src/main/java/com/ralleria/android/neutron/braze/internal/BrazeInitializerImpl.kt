/*
 * Sets up Braze only when the config carries an API key: the key, the config and the icon name go
 * to the wrapper, then the wrapper's activity lifecycle listener and the Braze tracker are
 * registered. With no key nothing is registered and an error is logged instead.
 */
package com.ralleria.android.neutron.braze.internal

import android.app.Application
import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks
import com.ralleria.android.neutron.modulesapi.braze.BrazeConfig
import com.ralleria.android.neutron.modulesapi.braze.BrazeInitializer
import com.quadafen.playplex.reporting.Tracker
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
internal class BrazeInitializerImpl @Inject constructor(
    private val brazeConfig: BrazeConfig,
    private val brazeWrapper: BrazeWrapper,
    private val brazeTracker: BrazeTracker,
    private val tracker: Tracker,
    private val singletonApplicationCallbacks: SingletonApplicationCallbacks
) : BrazeInitializer {

    override fun init(application: Application) {
        brazeConfig.apiKey?.let {
            with(brazeConfig) {
                // The icon resource id is turned into its resource entry name; a null icon stays
                // null.
                brazeWrapper.configure(it, this, notificationIcon?.let(application.resources::getResourceEntryName))
            }
            singletonApplicationCallbacks.plusAssign(brazeWrapper.createLifecycleCallbackListener())
            tracker.addTracker(brazeTracker)
        } ?: Timber.e("Tried to initialize Braze without an API key")
    }
}
