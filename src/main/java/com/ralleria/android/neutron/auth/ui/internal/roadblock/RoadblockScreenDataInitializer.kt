/*
 * Runs as a post-initialization step that prepares the roadblock screen data, and skips the work
 * when initialization ended in an error.
 */
package com.ralleria.android.neutron.auth.ui.internal.roadblock

import com.ralleria.android.neutron.modulesapi.auth.RoadblockScreenDataProvider
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.quadafen.util.OperationResult
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

/**
 *  Sets up the roadblock screen data once app initialization has succeeded.
 */
@Singleton
internal class RoadblockScreenDataInitializer @Inject constructor(
    private val roadblockScreenDataProvider: RoadblockScreenDataProvider
) : PostInitializationStep {

    override fun onInitializationComplete(initializationResult: OperationResult<*, *>): Completable {
        // On an error result it returns an already-completed Completable, so the provider is never
        // called; on any other result it returns the provider's setupData() Completable.
        return if (initializationResult is OperationResult.Error) {
            Completable.complete()
        } else {
            roadblockScreenDataProvider.setupData()
        }
    }

    override fun isAsynchronous(): Boolean = false
}
