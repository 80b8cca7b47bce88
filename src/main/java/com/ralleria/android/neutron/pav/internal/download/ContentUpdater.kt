package com.ralleria.android.neutron.pav.internal.download

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.modulesapi.pav.PlayalongStatus
import com.ralleria.android.neutron.modulesapi.pav.PlayalongStatusPublisher
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateDao
import com.ralleria.android.neutron.pav.internal.usecase.UpdateContentUseCase
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ContentUpdater @Inject constructor(private val downloadsMonitor: DownloadsMonitor,
                                                 private val updateContentUseCase: UpdateContentUseCase,
                                                 private val downloadManager: NeutronDownloadManager,
                                                 private val downloadUpdateDao: DownloadUpdateDao,
                                                 private val playalongStatusPublisher: PlayalongStatusPublisher,
                                                 private val singletonDisposables: SingletonDisposables) {

    /**
     * Listen to completed update downloads and apply the downloaded content.
     */
    fun listenToDownloadStatus() {
        singletonDisposables += waitForUpdateToDownload()
            .flatMapCompletable { downloadStatus -> updateDownloadsContent(downloadStatus) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { Timber.e(it, "content update failed") })
    }

    /**
     * Errors are logged and swallowed here, so one failed update does not end the shared stream
     * started in listenToDownloadStatus.
     */
    private fun updateDownloadsContent(downloadStatus: DownloadState): Completable {
        val updateId = downloadStatus.updateId

        return downloadUpdateDao.getById(updateId)
            .flatMapCompletable { update ->
                if (isPlaying(updateId)) {
                    Completable.complete()
                } else {
                    // Steps run in order and stop at the first failure, so the record is removed
                    // only after content is applied and the download deleted.
                    updateContentUseCase.execute(downloadStatus.localDirectoryPath, update)
                        .andThen(downloadManager.delete(listOf(downloadStatus.id)))
                        .andThen(downloadUpdateDao.removeById(updateId))
                }
            }
            .doOnError { Timber.e(it, "content update failed for update $updateId") }
            .onErrorComplete()
    }

    /**
     * Blocks the calling thread until the status publisher emits once.
     */
    private fun isPlaying(id: String) =
        (playalongStatusPublisher.getStatus()
            .blockingFirst() as? PlayalongStatus.Playing)
            ?.pavItem?.id == id

    /**
     * Keeps only finished downloads whose id ends with the update suffix.
     */
    private fun waitForUpdateToDownload() = downloadsMonitor.downloadStatesObservable()
        .filter { it is DownloadState.Downloaded }
        .filter { it.isUpdate }
}
