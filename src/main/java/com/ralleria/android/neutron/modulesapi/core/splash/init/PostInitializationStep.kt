/*
 * Steps are ordered through Prioritized, and each one returns a Completable for its work.
 */
package com.ralleria.android.neutron.modulesapi.core.splash.init

import com.quadafen.util.OperationResult
import com.ralleria.android.neutron.modulesapi.core.Prioritized
import io.reactivex.Completable

/**
 * A step run after the app's initialization, given its result. An asynchronous step does not hold
 * up the splash screen.
 */
interface PostInitializationStep : Prioritized {
    fun onInitializationComplete(initializationResult: OperationResult<*, *>): Completable
    /**
     * Defaults to false, so a step holds up the splash screen unless it overrides this.
     */
    fun isAsynchronous(): Boolean = false
}
