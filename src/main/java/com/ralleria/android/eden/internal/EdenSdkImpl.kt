/*
 * Implements the public EdenSdk by delegating to an EdenCore, which exists only after configure.
 * Until then, a user context update is kept in pendingUserContextUpdate, while events and destroy
 * calls are only logged as warnings. configure registers two realizers with Pinner, each built
 * with this SDK instance. It then creates the core, gives it any pending context and stores it.
 */
package com.ralleria.android.eden.internal

import com.ralleria.android.eden.api.EdenSdk
import com.ralleria.android.eden.api.model.EdenConfiguration
import com.ralleria.android.eden.api.model.Event
import com.ralleria.android.eden.api.model.UserContext
import com.ralleria.android.eden.internal.pinner.VideoProgressRealizer
import com.ralleria.android.eden.internal.pinner.VideoStateRealizer
import com.ralleria.android.pinner.PinnerEntryPoint
import com.ralleria.android.pinner.model.RealizerCondition
import com.ralleria.android.pinner.model.RealizerData
import timber.log.Timber

internal class EdenSdkImpl constructor(
        private val edenCoreFactory: EdenCoreFactory
) : EdenSdk {

    private var edenCore: EdenCore? = null
    private var pendingUserContextUpdate: UserContext? = null

    /**
     * Before configure, this returns the pending context. After configure, the pending value has
     * been cleared, so the core's context is returned, or null if none was ever set.
     */
    override fun getUserContext(): UserContext? = edenCore?.userContext ?: pendingUserContextUpdate

    override fun updateUserContext(userContext: UserContext) {
        // Copying the mutable property into a local lets the null check smart-cast it.
        val edenCore = edenCore
        if (edenCore != null) {
            edenCore.updateUserContext(userContext)
        } else {
            pendingUserContextUpdate = userContext
        }
    }

    override fun configure(configuration: EdenConfiguration) {
        // The realizers are registered again on every configure call. This factory makes a
        // RealizerCondition from its argument for each VideoStateRealizer it creates.
        PinnerEntryPoint.registerRealizer(RealizerData("VideoStateRealizer") {
            val realizerCondition = RealizerCondition.create(it)
            VideoStateRealizer(this, realizerCondition)
        })
        PinnerEntryPoint.registerRealizer(RealizerData("VideoProgressRealizer") { VideoProgressRealizer(this) })

        val edenCore = edenCoreFactory.create(configuration)
        // The pending context reaches the core before the core is stored in the field, so the
        // first event sent through it finds a context and does not throw.
        applyPendingUserContextUpdate(edenCore)
        this.edenCore = edenCore
    }

    private fun applyPendingUserContextUpdate(edenCore: EdenCore) {
        pendingUserContextUpdate?.let {
            edenCore.updateUserContext(it)
            pendingUserContextUpdate = null
        }
    }

    override fun sendEvent(event: Event) {
        val edenCore = edenCore
        if (edenCore != null) {
            edenCore.sendEvent(event)
        } else {
            Timber.w("Eden was not configured. Dropping event")
        }
    }

    override fun destroy() {
        val edenCore = edenCore
        if (edenCore != null) {
            edenCore.destroy()
        } else {
            Timber.w("Eden was not configured. Nothing to destroy")
        }
    }

}
