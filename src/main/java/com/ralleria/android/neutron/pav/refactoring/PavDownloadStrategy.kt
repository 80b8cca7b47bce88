/*
 * Drives one VideoGame download: after a free-space check it emits a Queued state, saves the
 * game's metadata, fetches assets and passes the resulting package to the download initializer. A
 * second subscription relays the watcher's states for the same id, unpacking zipped downloads
 * first. Both push into one shared subject, so consumers must subscribe to getStateUpdates before
 * calling start to see the first state.
 */
package com.ralleria.android.neutron.pav.refactoring

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadInitializationUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.copy
import com.ralleria.android.neutron.modulesapi.downloadmanager.toError
import com.ralleria.android.neutron.modulesapi.downloadmanager.UnpackUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.ZipUtils
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.Download
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStatesWatcherFactory
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStrategy
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.FileSpaceProvider
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao
import com.ralleria.android.neutron.pav.internal.assets.AssetsDownloadUseCase
import com.ralleria.android.neutron.pav.internal.extension.toMetadataEntity
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.util.OperationResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

internal class PavDownloadStrategy @Inject constructor(
    private val pavDownloadStartReporter: PavDownloadStartReporter,
    private val assetsDownloadUseCase: AssetsDownloadUseCase,
    private val downloadInitializationUseCase: DownloadInitializationUseCase,
    private val downloadsItemsMetadataDao: DownloadItemsMetadataDao,
    private val downloadStatesWatcherFactory: DownloadStatesWatcherFactory,
    private val fileSpaceProvider: FileSpaceProvider,
    private val unpackUseCase: UnpackUseCase,
    private val zipUtils: ZipUtils,
) : DownloadStrategy<VideoGame> {

    /**
     * Every state from both chains in start lands here; as a PublishSubject it replays nothing, so
     * a late subscriber misses earlier states.
     */
    private val state: PublishSubject<DownloadState> = PublishSubject.create()
    override fun getStateUpdates(): Observable<DownloadState> = state.hide()

    /**
     * Each call starts two independent subscriptions and returns them as one Disposable, so
     * disposing it stops both the setup chain and the state relay.
     */
    override fun start(download: Download<VideoGame>): Disposable {
        val compositeDisposable = CompositeDisposable()
        // When free space is below the safety margin, this chain only emits an error state with
        // PHYSICAL_STORAGE_EXCEEDED and saves no metadata. Otherwise the Queued state is emitted
        // before the database save and asset download start.
        compositeDisposable += (
            if (doesViolateStorageMargin(download))
                emitState(download.toInitiallyQueuedState().toError().copy(cause = DownloadFailureCause.PHYSICAL_STORAGE_EXCEEDED))
            else emitState(download.toInitiallyQueuedState())
                .andThen(saveToDatabase(download))
                .andThen(downloadAssets(download))
                .flatMapCompletable { downloadPav(download, it) }
            )
            .doOnError { Timber.e(it, "Error occurred!") }
            .subscribe()

        // Runs alongside the setup chain rather than after it, passing every watcher state for
        // this download id through unpacking into the shared subject.
        compositeDisposable += downloadStatesWatcherFactory.create(download.id)
            .states
            .unpackingDownloadedZips()
            .flatMapCompletable { emitState(it) }
            .subscribe()

        return compositeDisposable
    }

    /**
     * The comparison is strict: with a margin of 1000 bytes, 999 available bytes fails the check
     * while exactly 1000 passes.
     */
    private fun doesViolateStorageMargin(download: Download<VideoGame>) =
        fileSpaceProvider.availableBytesInFileSystem < download.downloadConfig.storageSafetyMarginBytes

    /**
     * On Success the start report must complete before initialization is subscribed, and a report
     * error skips initialization. On Error the carried error state is emitted and nothing is
     * initialized. The payload must be non-null.
     */
    fun downloadPav(
        download: Download<VideoGame>,
        downloadPackageResult: OperationResult<DownloadPackage, DownloadState.Error>
    ): Completable = when (downloadPackageResult) {
        is OperationResult.Success -> {
            pavDownloadStartReporter.report(download.payload!!)
                .andThen(downloadInitializationUseCase.execute(downloadPackageResult.data))
        }
        is OperationResult.Error -> emitState(downloadPackageResult.errorData)
    }

    /**
     * Failures modelled as OperationResult.Error arrive as a normal value, which downloadPav emits
     * as a state rather than a stream error.
     */
    private fun downloadAssets(download: Download<VideoGame>): Single<OperationResult<DownloadPackage, DownloadState.Error>> =
        assetsDownloadUseCase.execute(download.payload!!, download.downloadConfig)

    /**
     * Keys the metadata by the game's own id. Because andThen waits on this Completable, assets
     * are fetched only after the save completes, and a save error ends the chain.
     */
    private fun saveToDatabase(download: Download<VideoGame>): Completable =
        download.payload!!.toMetadataEntity(download.payload!!.id, download.downloadConfig)
            .let { downloadsItemsMetadataDao.save(it) }

    private fun Download<VideoGame>.toInitiallyQueuedState() =
        DownloadState.Queued.initial(id = id)

    /**
     * Unpacks in place at the state's local path. A successful result re-emits the original
     * Downloaded state unchanged, while an error thrown by the unpack Single propagates as a
     * stream error.
     */
    private fun unpackZip(downloadState: DownloadState): Observable<DownloadState> {
        return unpackUseCase.execute(downloadState.localDirectoryPath)
            .map { unpackingResult ->
                if (unpackingResult is OperationResult.Error)
                    downloadState.toError().copy(cause = DownloadFailureCause.CORRUPTED_ZIP)
                else downloadState
            }
            .toObservable()
    }

    private fun Observable<DownloadState>.unpackingDownloadedZips(): Observable<DownloadState> {
        return flatMap {
            if (it.needsUnpacking()) unpackZip(it)
            else Observable.just(it)
        }
    }

    /**
     * Example: a Downloaded state at a zipped path returns true, while a Queued state, or a
     * Downloaded state at an unzipped path, returns false and passes through unchanged.
     */
    private fun DownloadState.needsUnpacking(): Boolean {
        return this is DownloadState.Downloaded && zipUtils.isZipped(localDirectoryPath)
    }

    /**
     * fromAction defers the push until subscription, so each state is emitted in its chain's order
     * and once per subscription.
     */
    private fun emitState(downloadState: DownloadState): Completable =
        Completable.fromAction { state.onNext(downloadState) }
}
