/*
 * Receives every batch status update from the download manager and keeps only those whose raw
 * batch id matches the given id. Each kept update is mapped to a DownloadState and pushed through
 * a BehaviorSubject. The callback is added at construction. A subscription count, guarded by a
 * lock on the listener itself, decides when the callback is removed from the manager and when it
 * is added back.
 */
package com.ralleria.android.neutron.downloadmanager.internal.refactoring

import com.novoda.downloadmanager.DownloadBatchStatus
import com.novoda.downloadmanager.DownloadBatchStatusCallback
import com.novoda.downloadmanager.DownloadManager
import com.ralleria.android.neutron.downloadmanager.internal.novoda.DownloadStateMapper
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NovodaDownloadStatesListener(
    private val id: String,
    private val downloadManager: DownloadManager,
    private val downloadStateMapper: DownloadStateMapper
) : DownloadBatchStatusCallback {

    /**
     * Holds the latest mapped state, so a new subscriber receives it at once.
     */
    private val observedDownloadId: BehaviorSubject<DownloadState> = BehaviorSubject.create()

    private var subscriberCount = 0
    /**
     * Starts as true because init has already added the callback.
     */
    private var registered = true

    init {
        downloadManager.addDownloadBatchCallback(this)
    }

    fun states(): Observable<DownloadState> {
        // Disposing the last subscription removes the callback; a new subscription adds it back.
        return observedDownloadId.doOnSubscribe { register() }.doOnDispose(::unregister)
    }

    override fun onUpdate(batchStatus: DownloadBatchStatus) {
        // Updates for other batches are dropped, since the manager delivers every batch to each
        // callback.
        if (isForCorrectId(batchStatus)) {
            val newState = downloadStateMapper.mapToState(batchStatus)
            observedDownloadId.onNext(newState)
        }
    }

    private fun isForCorrectId(batchStatus: DownloadBatchStatus) =
        batchStatus.downloadBatchId.rawId() == id

    private fun register() {
        synchronized(this) {
            subscriberCount++
            if (!registered) {
                downloadManager.addDownloadBatchCallback(this)
                registered = true
            }
        }
    }

    private fun unregister() {
        synchronized(this) {
            subscriberCount--
            if (subscriberCount <= 0 && registered) {
                // Resets the count in case it went below zero, so the next register starts from
                // one.
                subscriberCount = 0
                downloadManager.removeDownloadBatchCallback(this)
                registered = false
            }
        }
    }
}
