/*
 * Combines the download manager's state stream with states kept here for downloads whose assets
 * are still being fetched, so callers see both as one source. Manager states pass through
 * unpackIfNeeded, which unzips downloaded content and turns a failed unpack into a corrupted-zip
 * error. Local Queued and Error states are pushed live through a subject and also stored in
 * downloadsAwaitingAssets, so snapshots and new subscribers can see them. Where both sources hold
 * a state for the same id, getAllDownloads keeps the local one.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import com.ralleria.android.neutron.commons.utils.SynchronizedObservableList
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.modulesapi.downloadmanager.UnpackUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.ZipUtils
import com.ralleria.android.neutron.modulesapi.downloadmanager.copy
import com.ralleria.android.neutron.modulesapi.downloadmanager.toError
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadsMonitorImpl @Inject constructor(
    private val downloadManager: NeutronDownloadManager,
    private val unpackUseCase: UnpackUseCase,
    private val zipUtils: ZipUtils
) : DownloadsMonitor {

    private val downloadsAwaitingAssets = SynchronizedObservableList<DownloadState>()

    private val onAssetsDownloadInitialized = PublishSubject.create<DownloadState>()

    /**
     * share gives all subscribers one upstream subscription while any remain, so each manager
     * state is checked for unpacking once, not once per subscriber.
     */
    private val downloadStates: Observable<DownloadState> = Observable.merge(
        downloadManager.downloadStatesObservable().flatMap { unpackIfNeeded(it) },
        onAssetsDownloadInitialized
    ).share()

    /**
     * The first list that the awaiting-assets collection emits serves as a snapshot, merged with
     * the manager's list.
     */
    override fun getAllDownloads(): Single<List<DownloadState>> =
        Singles.zip(downloadManager.getAllDownloads(), downloadsAwaitingAssets
            .items
            .take(1)
            .firstOrError()) { downloadsWithCompleteAssets, downloadsAwaitingAssets ->

            downloadsWithCompleteAssets.concatOnDuplicatesFavoringLatter(downloadsAwaitingAssets)

        }

    /**
     * Stored local states are emitted one by one before the live stream; an empty list is used if
     * items completes without emitting.
     */
    override fun downloadStatesObservable(): Observable<DownloadState> =
        downloadStates.startWith(downloadsAwaitingAssets
            .items
            .first(listOf())
            .flattenAsObservable { it })

    /**
     * Every list the local collection emits is flattened and filtered to this id, alongside the
     * manager's own stream for it.
     */
    override fun getDownloadState(downloadItemId: String): Observable<DownloadState> =
        Observable.merge(
            downloadManager.getDownloadState(downloadItemId),
            downloadsAwaitingAssets
                .items
                .concatMapIterable { it }
                .filter { it.id == downloadItemId }
        )

    override fun onAssetsDownloadInitialized(downloadItemId: String) {
        val queued = downloadItemId.toQueued()

        // Live subscribers get the Queued state now; storing it lets snapshots and later
        // subscribers see it too.
        onAssetsDownloadInitialized.onNext(queued)
        downloadsAwaitingAssets.add(queued)
    }

    override fun onDownloadFailed(downloadItemId: String, error: DownloadState.Error) {
        onAssetsDownloadInitialized.onNext(error)
        // Removing before adding keeps a single stored entry for the id, now the error.
        downloadItemId.removeFromAssets()
        downloadsAwaitingAssets.add(error)
    }

    override fun remove(downloadItemId: String) {
        // Only the locally stored state is dropped; the download manager is not called here.
        downloadItemId.removeFromAssets()
    }

    private fun unpackIfNeeded(downloadState: DownloadState): Observable<DownloadState> = when {
        downloadState.checkIfNeedToUnpacking() ->
            unpackUseCase.execute(downloadState.localDirectoryPath)
                .map {
                    // Checked again after the unpack: an error result becomes CORRUPTED_ZIP only
                    // while the path still looks zipped, otherwise the original state passes on.
                    val needsToUnpacking = downloadState.checkIfNeedToUnpacking()

                    if (it is OperationResult.Error && needsToUnpacking) {
                        downloadState.toError().copy(cause = DownloadFailureCause.CORRUPTED_ZIP)
                    } else {
                        downloadState
                    }
                }
                .toObservable()

        else -> Observable.just(downloadState)
    }

    /**
     * Example: [A, B1] + [B2] reversed is [B2, B1, A], distinct gives [B2, A], reversed again
     * gives [A, B2], so B2 wins and takes B's last position.
     */
    private fun List<DownloadState>.concatOnDuplicatesFavoringLatter(extraElements: List<DownloadState>) =
        (this + extraElements)
            .asReversed() //we favor the latter element on duplicate ids, but still keep the end result in the same order
            .distinctBy { it.id }
            .asReversed()

    private fun String.removeFromAssets() = downloadsAwaitingAssets.removeIf { it.id == this }

    private fun String.toQueued(): DownloadState.Queued = DownloadState.Queued.initial(this)

    private fun DownloadState.checkIfNeedToUnpacking(): Boolean =
        this is DownloadState.Downloaded && needsUnpacking()

    private fun DownloadState.needsUnpacking() =
        zipUtils.isZipped(localDirectoryPath)

}
