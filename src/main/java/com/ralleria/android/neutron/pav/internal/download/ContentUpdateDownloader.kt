/*
 * Schedules content-update downloads from sync actions and keeps a stored record of each update
 * while it is pending. registerUpdate looks the update up by id in the DAO, and only when no
 * record exists does downloadUpdate save one, build a DownloadPackage and hand it to the download
 * manager. If saving or scheduling fails, the monitor receives an error state and the stored
 * record is deleted, so a later registerUpdate for the same id is not blocked. Every subscription
 * is added to the shared SingletonDisposables.
 */
package com.ralleria.android.neutron.pav.internal.download

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadIdSanitizer
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateEntity
import com.ralleria.android.neutron.pav.internal.usecase.SynchronizePavUseCase
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toSingle
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

internal class ContentUpdateDownloader @Inject constructor(private val downloadManager: NeutronDownloadManager,
                                                           private val downloadIdSanitizer: DownloadIdSanitizer,
                                                           private val downloadsMonitor: DownloadsMonitor,
                                                           private val downloadUpdateDao: DownloadUpdateDao,
                                                           private val singletonDisposables: SingletonDisposables) {

    // Only starts a download when the update is not already stored as scheduled.
    fun registerUpdate(contentUpdate: SynchronizePavUseCase.DownloadSyncAction.Update) {
        // The lookup runs on the io scheduler, so downloadUpdate is called from that thread, not
        // the caller's.
        singletonDisposables += checkIfScheduledToDownload(contentUpdate)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onSuccess = { scheduled ->
                    if (!scheduled) {
                        downloadUpdate(contentUpdate)
                    }
                })
    }

    private fun downloadUpdate(contentUpdate: SynchronizePavUseCase.DownloadSyncAction.Update) {
        val downloadPackage = contentUpdate.toDownloadPackage()

        // The save must complete before the package is scheduled, so a stored record exists
        // whenever scheduling starts. doOnSubscribe fires when the chain is subscribed, before the
        // save, so the monitor hears of the initialization first. An error from either the save or
        // scheduleDownload reaches doOnError and then onError, which deletes the record.
        singletonDisposables += downloadUpdateDao.save(contentUpdate.toEntity())
                .andThen(downloadPackage.toSingle())
                .flatMapCompletable(downloadManager::scheduleDownload)
                .doOnSubscribe { downloadsMonitor.onAssetsDownloadInitialized(downloadPackage.id) }
                .toSingleDefault(contentUpdate)
                .doOnError { downloadsMonitor.onDownloadFailed(downloadPackage.id, contentUpdate.toUnknownErrorState()) }
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = {
                    Timber.e(it, "content update download failed ${contentUpdate.id}")
                    removeUpdate(contentUpdate)
                })
    }

    private fun removeUpdate(contentUpdate: SynchronizePavUseCase.DownloadSyncAction.Update) {
        // No scheduler is set, so the delete is subscribed on the thread that delivered the error.
        singletonDisposables += downloadUpdateDao.removeById(contentUpdate.id)
                .subscribeBy(onError = { Timber.e(it, "content update remove failed ${contentUpdate.id}") })
    }

    private fun SynchronizePavUseCase.DownloadSyncAction.Update.toDownloadPackage(): DownloadPackage {
        val entityId = downloadId
        // The package id is sanitized from downloadId, while the unsanitized downloadId is passed
        // as the entity id.
        val downloadPackageId = downloadIdSanitizer.createSanitizedFrom(entityId)
        return DownloadPackage(
                downloadPackageId,
                DownloadConfig.ContentUpdate,
                entityId,
                updateFiles.map { it.url } + manifestUrl,
                urlsToExpectedSizes = updateFiles.map { file -> file.url to file.size }.toMap()
        )
    }

    private fun SynchronizePavUseCase.DownloadSyncAction.Update.toUnknownErrorState() =
            DownloadState.Error(id, 0, 0, "")

    private fun SynchronizePavUseCase.DownloadSyncAction.Update.toEntity() =
            DownloadUpdateEntity(id,
                    manifestUrl,
                    updateFiles.map { it.title },
                    removeFilesTitles)

    private fun checkIfScheduledToDownload(contentUpdate: SynchronizePavUseCase.DownloadSyncAction.Update) =
            downloadUpdateDao.getById(contentUpdate.id)
                    .map { true }
                    .toSingle(false)
}
