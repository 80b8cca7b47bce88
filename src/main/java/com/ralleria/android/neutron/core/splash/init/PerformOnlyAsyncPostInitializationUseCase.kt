package com.ralleria.android.neutron.core.splash.init

import com.ralleria.android.neutron.modulesapi.core.sortByPriority
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.quadafen.util.OperationResult

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Use case that performs, one after another in priority order, all asynchronous PostInitializationSteps.
 */
class PerformOnlyAsyncPostInitializationUseCase @Inject constructor(
    // The steps are provided by Dagger as a multibound set of the interface's implementers
    @SuppressWarnings("UnusedPrivateProperty")
    private val postInitSteps: Set<@JvmSuppressWildcards PostInitializationStep>
) {
    /**
     * Completable.concat subscribes to each step only after the previous one completes, so steps
     * never overlap and the first error skips the rest. With no async steps it completes
     * immediately.
     */
    fun execute(initializationResult: OperationResult<*, *>): Completable =
        postInitSteps
            .filter { it.isAsynchronous() }
            .sortByPriority()
            .map { it.onInitializationComplete(initializationResult) }
            .let { Completable.concat(it) }
}
