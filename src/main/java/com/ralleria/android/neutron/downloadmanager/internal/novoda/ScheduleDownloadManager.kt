/*
 * Runs a download queue on top of the library's download manager. Packages wait in the scheduler's
 * queue, are checked against free storage, and are then either removed or passed to the
 * initialization use case. Every state change, whether from the library callback, a removal or a
 * queue event, goes through sendState. sendState pushes it to a per-batch subject and to one
 * shared subject that feeds back into the scheduler. startObserver registers the callback and
 * starts those streams, keeping them in the shared disposables, so library updates arrive only
 * after it runs.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda

import com.novoda.downloadmanager.DownloadBatchId
import com.novoda.downloadmanager.DownloadBatchIdCreator
import com.novoda.downloadmanager.DownloadBatchStatus
import com.novoda.downloadmanager.DownloadBatchStatusCallback
import com.novoda.downloadmanager.DownloadManager
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.downloadmanager.internal.novoda.extension.toErrorDownloadState
import com.ralleria.android.neutron.downloadmanager.internal.novoda.extension.toQueuedDownloadState
import com.ralleria.android.neutron.downloadmanager.internal.storage.NeutronDownloadsDirectory
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadInitializationUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class ScheduleDownloadManager(
    private val downloadManager: DownloadManager,
    private val downloadInitializationUseCase: DownloadInitializationUseCase,
    private val downloadsDirectory: NeutronDownloadsDirectory,
    private val downloadStateMapper: DownloadStateMapper,
    private val downloadScheduler: DownloadScheduler,
    private val disposables: SingletonDisposables
) : DownloadBatchStatusCallback {

    /**
     * Carries every state sent for any batch; as a BehaviorSubject it replays the latest state to
     * new subscribers.
     */
    val downloadStatesSubject = BehaviorSubject.create<DownloadState>()
    /**
     * One subject per batch id, created on first send or lookup; this class never removes entries.
     */
    private val states: MutableMap<DownloadBatchId, BehaviorSubject<DownloadState>> = HashMap()

    fun startObserver() {
        downloadManager.addDownloadBatchCallback(this)

        // Every state sent is forwarded to the scheduler as a Completable.
        disposables += downloadStatesSubject.flatMapCompletable { downloadState ->
            downloadScheduler.onDownloadStateUpdate(downloadState)
        }.subscribe()

        // Packages returned by restartQueue are scheduled again; a failing one gets an error state
        // and its error is swallowed, so the others still proceed.
        disposables += downloadScheduler.restartQueue()
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapCompletable { downloadPackage ->
                scheduleDownload(downloadPackage)
                    .doOnError {
                        sendState(
                            createBatchId(downloadPackage.id),
                            downloadPackage.toErrorDownloadState()
                        )
                    }.onErrorComplete()
            }.subscribe()

        // Each package newly put in the waiting queue is announced with a queued state.
        disposables += downloadScheduler.onNewWaitingPackageUpdate().subscribeBy(
            onNext = { downloadPackage ->
                sendState(
                    createBatchId(downloadPackage.id),
                    downloadPackage.toQueuedDownloadState()
                )
            }
        )
    }

    /**
     * After the package's turn comes, it is removed if free space is below its safety margin,
     * otherwise started.
     */
    fun scheduleDownload(downloadPackage: DownloadPackage): Completable {
        return downloadScheduler.waitInQueue(downloadPackage)
            .flatMapCompletable { waitingPackage ->
                if (doesViolateStorageMargin(waitingPackage)) {
                    remove(listOf(waitingPackage.id))
                } else {
                    startDownloading(waitingPackage)
                }
            }
    }

    /**
     * Deleted states are sent only once the scheduler completes the removal; if removal errors,
     * none are sent.
     */
    fun remove(ids: List<String>): Completable {
        return downloadScheduler.removeFromQueue(ids).doOnComplete { sendDeleteState(ids) }
    }

    /**
     * All packages returned by restartQueue are reported as deleted.
     */
    fun removeAll(): Completable {
        return downloadScheduler.restartQueue()
            .doOnSuccess { sendDeleteState(it.map { downloadPackage -> downloadPackage.id }) }
            .ignoreElement()
    }

    fun getWaitingDownloadPackages(): Single<List<DownloadPackage>> {
        // Returns the scheduler's waiting packages in reverse order.
        return downloadScheduler.getWaitingDownloadPackages().map { it.reversed() }
    }

    fun getDownloadState(batchId: DownloadBatchId): Observable<DownloadState> {
        return takeDownloadStateFromCacheOrCreate(batchId)
    }

    /**
     * Library callback that maps each batch status to a state and publishes it like any other
     * state.
     */
    override fun onUpdate(downloadBatchStatus: DownloadBatchStatus) {
        sendState(
            downloadBatchStatus.downloadBatchId,
            downloadStateMapper.mapToState(downloadBatchStatus)
        )
    }

    /**
     * On failure the package is first removed, which sends its deleted state, and then the
     * original error is re-emitted.
     */
    private fun startDownloading(waitingPackage: DownloadPackage): Completable {
        return downloadInitializationUseCase.execute(waitingPackage)
            .onErrorResumeNext {
                remove(listOf(waitingPackage.id)).andThen(Completable.error(it))
            }
    }

    private fun sendDeleteState(ids: List<String>) {
        // Deleted states carry only the id; the other fields are zero or empty.
        ids.map { DownloadState.Deleted(it, 0L, 0, "") }
            .forEach { sendState(createBatchId(it.id), it) }
    }

    /**
     * The per-batch subject is updated before the shared one, so a shared-stream subscriber that
     * reads the batch subject already sees this state.
     */
    fun sendState(batchId: DownloadBatchId, state: DownloadState) {
        takeDownloadStateFromCacheOrCreate(batchId)
            .onNext(state)
        downloadStatesSubject.onNext(state)
    }

    fun createBatchId(id: String): DownloadBatchId {
        // The states map is keyed by this result, so sends and lookups for one package must both
        // go through it.
        return DownloadBatchIdCreator.createSanitizedFrom(id)
    }

    private fun takeDownloadStateFromCacheOrCreate(batchId: DownloadBatchId): BehaviorSubject<DownloadState> {
        return states.getOrPut(batchId) { BehaviorSubject.create() }
    }

    /**
     * Example: 52,428,800 bytes free logs "50MB"; with a 104,857,600-byte margin this returns true
     * and the package is removed.
     */
    private fun doesViolateStorageMargin(waitingPackage: DownloadPackage): Boolean {
        val remaining = downloadsDirectory.availableBytesInFileSystem
        val storageMargin = waitingPackage.config.storageSafetyMarginBytes
        Timber.d("Physical storage remaining=${remaining / 1024 / 1024}MB")
        return remaining < storageMargin
    }
}
