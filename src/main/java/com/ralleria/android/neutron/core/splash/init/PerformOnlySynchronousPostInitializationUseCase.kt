/*
 * Runs the post-initialization steps that are not asynchronous, in the order sortByPriority gives,
 * handing each one the same initialization result.
 */
package com.ralleria.android.neutron.core.splash.init

import com.ralleria.android.neutron.modulesapi.core.sortByPriority
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.quadafen.util.OperationResult

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Use case that performs, one after another in priority order, all synchronous PostInitializationSteps.
 */
class PerformOnlySynchronousPostInitializationUseCase @Inject constructor(
    @SuppressWarnings("UnusedPrivateProperty")
    private val postInitSteps: Set<@JvmSuppressWildcards PostInitializationStep>
) {
    /**
     * Each step's onInitializationComplete is called while the list is built, but
     * Completable.concat subscribes to the results one after another, stops at the first error and
     * completes at once for an empty set.
     */
    fun execute(initializationResult: OperationResult<*, *>): Completable =
        postInitSteps
            .filter { !it.isAsynchronous() }
            .sortByPriority()
            .map { it.onInitializationComplete(initializationResult) }
            .let { Completable.concat(it) }
}
