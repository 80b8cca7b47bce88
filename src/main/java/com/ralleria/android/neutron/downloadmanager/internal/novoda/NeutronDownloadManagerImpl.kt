/*
 * Adapts a library download manager to the NeutronDownloadManager interface, combining batches the
 * library already holds with packages still waiting in a separate schedule queue. Construction
 * starts three long-lived subscriptions and adds them to the shared disposables: reconnecting
 * resubmits stored downloads, batches reported invalid are deleted, and the schedule queue
 * observer starts. Listing and unfinished-id queries zip library batch statuses with the waiting
 * queue, with library entries first. Deletion removes queued packages first, then deletes matching
 * library batches, resets their error records and removes their folders on the io scheduler.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.novoda.downloadmanager.AllBatchStatusesCallback
import com.novoda.downloadmanager.AllStoredDownloadsSubmittedCallback
import com.novoda.downloadmanager.DownloadBatchIdCreator
import com.novoda.downloadmanager.DownloadBatchStatus
import com.novoda.downloadmanager.DownloadBatchStatus.Status.DOWNLOADING
import com.novoda.downloadmanager.DownloadBatchStatus.Status.ERROR
import com.novoda.downloadmanager.DownloadBatchStatus.Status.QUEUED
import com.novoda.downloadmanager.DownloadBatchStatus.Status.WAITING_FOR_NETWORK
import com.novoda.downloadmanager.DownloadManager
import com.novoda.downloadmanager.StorageRoot
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.utils.FileWrapper
import com.ralleria.android.neutron.downloadmanager.internal.BatchErrorMonitor
import com.ralleria.android.neutron.downloadmanager.internal.FileDownloader
import com.ralleria.android.neutron.downloadmanager.internal.novoda.extension.toQueuedDownloadState
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class NeutronDownloadManagerImpl(
    private val downloadManager: DownloadManager,
    private val storageRoot: StorageRoot,
    private val downloadStateMapper: DownloadStateMapper,
    private val batchErrorMonitor: BatchErrorMonitor,
    private val fileFactory: FileWrapper.Factory,
    private val simpleFileDownloader: FileDownloader,
    private val scheduleDownloadManager: ScheduleDownloadManager,
    private val disposables: SingletonDisposables,
    connectivityManager: NeutronConnectivityManager
) : NeutronDownloadManager {

    /**
     * Accepts every status; used by getAllDownloads and as the default predicate of
     * deleteWithOptionalFilter.
     */
    private val noFilter: (DownloadBatchStatus) -> Boolean = { true }

    /**
     * These subscriptions go into the shared disposables, so their lifetime follows that container
     * rather than this instance.
     */
    init {
        addConnectivityChangesListener(connectivityManager)
        observeInvalidBatches(batchErrorMonitor)
        scheduleDownloadManager.startObserver()
    }

    override fun getDownloadState(id: String): Observable<DownloadState> {
        // The sanitized id is used both for the queue lookup and, through rawId(), for the error
        // monitor check.
        val downloadBatchId = DownloadBatchIdCreator.createSanitizedFrom(id)
        return scheduleDownloadManager.getDownloadState(downloadBatchId)
            .flatMap {
                // A WaitingForNetwork state for a batch the monitor has flagged is re-emitted as
                // Error with the same id, size, progress and path; each emission of the monitor's
                // observable yields one state, and all other states pass through unchanged.
                if (it is DownloadState.WaitingForNetwork) {
                    batchErrorMonitor.hasErrorInBatch(downloadBatchId.rawId()).map { hasError ->
                        if (hasError) {
                            DownloadState.Error(it.id, it.bytesTotalSize, it.percentageDownloaded, it.localDirectoryPath)
                        } else {
                            it
                        }
                    }
                } else {
                    Observable.just(it)
                }
            }
    }

    override fun downloadNow(url: String, path: String): Completable {
        return simpleFileDownloader.download(url, path)
    }

    override fun scheduleDownload(downloadPackage: DownloadPackage): Completable {
        return scheduleDownloadManager.scheduleDownload(downloadPackage)
    }

    override fun getAllDownloads(): Single<List<DownloadState>> {
        // Ids are compared as strings, so descending order puts "9" before "10".
        val downloadedStatesSingle = getFilteredBatchStatuses(noFilter)
            .map { originalList ->
                originalList
                    .sortedByDescending { it.downloadBatchId.rawId() }
                    .map { downloadStateMapper.mapToState(it) }
            }
        val queuedStatesSingle = getWaitingInQueue()

        // Emits only once both Singles succeed; library states come first, queued states after,
        // and an error in either fails the whole result.
        return Single.zip(
            downloadedStatesSingle,
            queuedStatesSingle,
            BiFunction { first: List<DownloadState>, second: List<DownloadState> -> first + second }
        )
    }

    override fun getDownloadedFilesSize(): Single<Long> {
        // The size is computed lazily at subscription and on the io scheduler, never on the
        // caller's thread.
        return Single.fromCallable { fileFactory.getFile(storageRoot.path()).totalSize() }
            .subscribeOn(Schedulers.io())
    }

    override fun delete(ids: List<String>): Completable {
        // andThen subscribes to the library deletion only after queue removal completes; the
        // deletion Completable is built now, but its status query runs only on subscription.
        val deleteQueuePackagesCompletable = scheduleDownloadManager.remove(ids)

        return deleteQueuePackagesCompletable.andThen(deleteWithOptionalFilter(idsFilter(ids)))
    }

    override fun getUnfinishedIds(): Single<List<String>> {
        // Unfinished means a library batch in any of these four statuses plus every package still
        // in the waiting queue.
        val statusesRawIds = getFilteredBatchStatuses(
            statesFilter(
                QUEUED,
                DOWNLOADING,
                ERROR,
                WAITING_FOR_NETWORK
            )
        )
            .map { list -> getRawIds(list) }
        val queuedIds = getWaitingDownloadPackages().map { queue ->
            queue.map { downloadPackage -> downloadPackage.id }
        }
        return Single.zip(
            statusesRawIds,
            queuedIds,
            BiFunction { first: List<String>, second: List<String> -> first + second }
        )
    }

    override fun downloadStatesObservable(): Observable<DownloadState> {
        // hide() keeps callers from casting back to the subject and pushing their own states.
        return scheduleDownloadManager.downloadStatesSubject.hide()
    }

    override fun fileNameFromUrlString(url: String): String {
        return fileNameFromUrl(url)
    }

    override fun batchErrorObservable(): Observable<DownloadState.Error> {
        // Each invalid batch becomes an Error with no size or progress, an empty path and the
        // reported response code; the same events also trigger library deletion in
        // observeInvalidBatches.
        return batchErrorMonitor.invalidBatchObservable.map { invalidBatch ->
            DownloadState.Error(
                DownloadBatchIdCreator.createSanitizedFrom(invalidBatch.batchId).rawId(),
                null,
                null,
                "",
                invalidBatch.responseCode
            )
        }
    }

    private fun getRawIds(statuses: Collection<DownloadBatchStatus>): List<String> {
        return statuses
            .map { downloadBatchStatus -> downloadBatchStatus.downloadBatchId }
            .map { downloadBatchId -> downloadBatchId.rawId() }
    }

    private fun getWaitingInQueue(): Single<List<DownloadState>> {
        return getWaitingDownloadPackages()
            .map { list ->
                list.map { it.toQueuedDownloadState() }
            }
    }

    private fun getWaitingDownloadPackages(): Single<List<DownloadPackage>> {
        return scheduleDownloadManager.getWaitingDownloadPackages()
    }

    private fun statesFilter(vararg stateFilters: DownloadBatchStatus.Status): (DownloadBatchStatus) -> Boolean {
        // A status matches when it equals any of the listed ones; with no arguments nothing
        // matches.
        return { downloadBatchStatus -> stateFilters.contains(downloadBatchStatus.status()) }
    }

    // A null id list matches every batch
    private fun idsFilter(ids: List<String>?): (DownloadBatchStatus) -> Boolean {
        // An empty list matches no batch, so delete(emptyList()) only affects the queue.
        return { downloadBatchStatus -> ids == null || ids.contains(downloadBatchStatus.downloadBatchId.rawId()) }
    }

    private fun deleteWithOptionalFilter(predicate: (DownloadBatchStatus) -> Boolean = noFilter): Completable {
        // Library deletion and monitor resets happen inside map, on whichever thread the status
        // callback emits; only the folder removal is moved to io.
        return getFilteredBatchStatuses(predicate)
            .map { list -> deleteAndGetFolderPaths(list) }
            .observeOn(Schedulers.io())
            .flatMapCompletable { folderPaths ->
                folderPaths.forEach(this::deleteFolderByPath)
                // Folder failures are only logged, so the Completable completes even if some
                // directories remain.
                Completable.complete()
            }
    }

    private fun getFilteredBatchStatuses(predicate: (DownloadBatchStatus) -> Boolean): Single<List<DownloadBatchStatus>> {
        // The predicate is applied before emission, so subscribers only see matching statuses.
        return Single.create { emitter ->
            downloadManager.getAllDownloadBatchStatuses(AllBatchStatusesCallback { list ->
                emitter.onSuccess(list.filter(predicate))
            })
        }
    }

    private fun deleteAndGetFolderPaths(statuses: List<DownloadBatchStatus>): List<String> {
        return statuses.map { status ->
            val downloadFolderPath = getDownloadFolderPath(status)
            downloadManager.delete(status.downloadBatchId)
            // Clears the monitor's record so getDownloadState no longer turns a WaitingForNetwork
            // for this id into Error.
            batchErrorMonitor.reset(status.downloadBatchId.rawId())
            downloadFolderPath
        }
    }

    private fun getDownloadFolderPath(downloadFolderPath: DownloadBatchStatus): String {
        return downloadStateMapper.mapToState(downloadFolderPath).localDirectoryPath
    }

    private fun deleteFolderByPath(path: String) {
        // A false result is logged as a warning, not thrown.
        val deletedRecursively = fileFactory.getFile(path).deleteRecursively()
        if (!deletedRecursively) {
            Timber.w("Deleting directory recursively failed. Directory: $path")
        }
    }

    private fun addConnectivityChangesListener(connectivityManager: NeutronConnectivityManager) {
        // Only connect events act; disconnect events are ignored, and the submit callback does
        // nothing with its result.
        disposables += connectivityManager.connectivityChanges
            .subscribe { event ->
                if (event.isConnected) {
                    downloadManager.submitAllStoredDownloads(AllStoredDownloadsSubmittedCallback { })
                }
            }
    }

    private fun observeInvalidBatches(batchErrorMonitor: BatchErrorMonitor) {
        // Only the library entry is removed here; the folder and the monitor's record for the id
        // are left as they are.
        disposables += batchErrorMonitor.invalidBatchObservable.subscribe { invalidBatch ->
            downloadManager.delete(DownloadBatchIdCreator.createSanitizedFrom(invalidBatch.batchId))
        }
    }
}
