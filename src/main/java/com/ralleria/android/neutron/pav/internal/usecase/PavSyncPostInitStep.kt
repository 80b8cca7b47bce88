/*
 * Runs after app initialization to reconcile downloaded content with the server, and does nothing
 * when initialization failed. Otherwise it starts listening to download status, then turns each
 * action emitted by SynchronizePavUseCase into a Completable. Delete marks the download for
 * deletion, Update is registered with the downloader, and None completes at once. Every dependency
 * is Lazy, so none is built before this step runs.
 */
package com.ralleria.android.neutron.pav.internal.usecase

import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.pav.internal.download.ContentUpdateDownloader
import com.ralleria.android.neutron.pav.internal.download.ContentUpdater
import com.quadafen.util.OperationResult
import dagger.Lazy
import io.reactivex.Completable
import javax.inject.Inject

internal class PavSyncPostInitStep @Inject constructor(
    private val synchronizePavUseCase: Lazy<SynchronizePavUseCase>,
    private val pavFilesManager: Lazy<PavFilesManager>,
    private val contentUpdateDownloader: Lazy<ContentUpdateDownloader>,
    private val contentUpdater: Lazy<ContentUpdater>
) : PostInitializationStep {

    override fun onInitializationComplete(initializationResult: OperationResult<*, *>): Completable {
        if (initializationResult is OperationResult.Error) {
            return Completable.complete()
        }
        // This runs when the Completable is built, not when it is subscribed, so listening starts
        // even if the result is never subscribed.
        contentUpdater.get().listenToDownloadStatus()
        // flatMapCompletable handles each action as it arrives and completes once all are done; an
        // error from any one ends the whole step with that error.
        return synchronizePavUseCase.get().execute().flatMapCompletable { syncInfo ->
            when (syncInfo) {
                is SynchronizePavUseCase.DownloadSyncAction.Delete -> {
                    markDownloadToDelete(syncInfo.id)
                }
                is SynchronizePavUseCase.DownloadSyncAction.Update -> {
                    processUpdate(syncInfo)
                }
                is SynchronizePavUseCase.DownloadSyncAction.None -> {
                    Completable.complete()
                }
            }
        }
    }

    override fun isAsynchronous() = true

    private fun markDownloadToDelete(downloadId: String): Completable =
        pavFilesManager.get().markForDelete(listOf(downloadId))

    private fun processUpdate(update: SynchronizePavUseCase.DownloadSyncAction.Update): Completable {
        // Registering is synchronous and the download is not awaited, so this step completes
        // without waiting for the update to finish.
        contentUpdateDownloader.get().registerUpdate(update)
        return Completable.complete()
    }
}
