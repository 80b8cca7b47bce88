package com.ralleria.android.neutron.pav.internal.usecase

import com.ralleria.android.neutron.modulesapi.core.splash.init.InitializationErrorModel
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.quadafen.util.OperationResult
import dagger.Lazy
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Runs even when the app is configured incorrectly, unlike [PavPostInitStep],
 * which then skips its operations.
 */
class PavCleanupPostInitStep @Inject constructor(
    private val eraseMarkedForDeleteUseCase: Lazy<EraseMarkedForDeleteUseCase>,
) : PostInitializationStep {

    /**
     * The initialization result is ignored, so marked items are erased whether initialization
     * succeeded or not; Lazy defers building the use case until now.
     */
    override fun onInitializationComplete(initializationResult: OperationResult<*, *>): Completable =
        eraseMarkedForDeleteUseCase.get().execute()
}
