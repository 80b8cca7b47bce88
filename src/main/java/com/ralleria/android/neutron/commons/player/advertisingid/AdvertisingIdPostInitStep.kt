/*
 * Runs the advertising-id use case as a post-initialization step, whatever the initialization
 * result was.
 */
package com.ralleria.android.neutron.commons.player.advertisingid

import com.quadafen.util.OperationResult
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import io.reactivex.Completable
import timber.log.Timber
import javax.inject.Inject

/**
 * Once the app has started, fetches and stores the advertising id in the background. A failure is
 * only logged: the player fetches the id again before playback.
 */
class AdvertisingIdPostInitStep @Inject constructor(
    private val downloadAndStoreAdvertIdUseCase: DownloadAndStoreAdvertIdUseCase
) : PostInitializationStep {

    /**
     * The warning is logged before onErrorComplete turns the error into completion, so this step
     * never fails whoever subscribes to it.
     */
    override fun onInitializationComplete(initializationResult: OperationResult<*, *>): Completable =
        downloadAndStoreAdvertIdUseCase.execute()
            .doOnError { Timber.w(it, "Advertising id could not be stored") }
            .onErrorComplete()

    override fun isAsynchronous(): Boolean = true
}
