/*
 * Runs the download lifecycle for video game packages. A request is checked against its current
 * state, its metadata is saved, the asset download use case runs, and a successful result is
 * passed to the download manager for scheduling. Download states and errors are read from the
 * monitor and the manager. Deletion clears manager entries, per-game directories and history
 * marks, and removes root directories once nothing is left. From construction on, every Deleted
 * state triggers orphan cleanup, removal from the monitor and deletion of the stored metadata, and
 * every subscription made here is added to the shared singleton disposables.
 */
package com.ralleria.android.neutron.pav.internal.files

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.DownloadItemMetadata
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.pav.RemoveOrphanedCalsUseCase
import com.ralleria.android.neutron.modulesapi.pav.isDownloadErrorSuppressed
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryEntity
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao
import com.ralleria.android.neutron.pav.internal.assets.AssetsDownloadUseCase
import com.ralleria.android.neutron.pav.internal.extension.toMetadataEntity
import com.ralleria.android.neutron.pav.internal.reporting.VideoGameDownloadReporter
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toMaybe
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * A single instance is shared, so the watcher started in init and every registerDownload
 * subscription live in the same disposables container.
 */
@Singleton
internal class PavFilesManagerImpl @Inject constructor(
    private val downloadManager: NeutronDownloadManager,
    private val downloadItemsMetadataDao: DownloadItemsMetadataDao,
    private val downloadHistoryDao: DownloadHistoryDao,
    private val downloadItemsRepository: DownloadItemsRepository,
    private val assetsDownloadUseCase: AssetsDownloadUseCase,
    private val videoGameDownloadReporter: VideoGameDownloadReporter,
    private val downloadsMonitor: DownloadsMonitor,
    private val pavDirectoriesManager: PavDirectoriesManager,
    private val removeOrphanedCalsUseCase: RemoveOrphanedCalsUseCase,
    private val disposables: SingletonDisposables
) : PavFilesManager {

    /**
     * The watcher starts as soon as the instance is built, so cleanup follows every Deleted state
     * emitted from then on, with no explicit start call needed.
     */
    init {
        observeDeletedStatuses()
    }

    override fun registerDownload(metaData: VideoGame, downloadConfig: DownloadConfig) {
        // Registration does not wait for the download: the chain is subscribed here and added to
        // disposables. Any error that reaches the subscriber is logged and reported to the monitor
        // as a generic error for this game id.
        disposables += shouldBeDownloaded(metaData, downloadConfig.priority)
            .flatMapCompletable { shouldBeDownloaded ->
                if (shouldBeDownloaded) {
                    download(metaData, downloadConfig)
                } else {
                    ignoreRedundantDownloadAttempt()
                }
            }.subscribeBy(
                onError = { throwable ->
                    Timber.e(throwable)
                    downloadsMonitor.onDownloadFailed(metaData.id, toUnknownError(metaData))
                }
            )
    }

    override fun getDownloadState(downloadItemId: String): Observable<DownloadState> {
        return downloadsMonitor.getDownloadState(downloadItemId)
    }

    /**
     * Unlike observeErrors, this stream does not drop errors whose download config suppresses
     * them. It merges Error states from the monitor with batch errors that match this id.
     */
    override fun getDownloadErrors(downloadItemId: String): Observable<DownloadState.Error> {
        return getDownloadState(downloadItemId)
            .ofType(DownloadState.Error::class.java)
            .mergeWith(downloadManager.batchErrorObservable().filter { it.id == downloadItemId })
    }

    /**
     * Only items whose state is Downloaded are counted. Items that are Queued, Downloading or in
     * Error are left out.
     */
    override fun getDownloadedPavsCount(): Single<Int> {
        return getAllDownloads()
            .map { list -> list.count { it.state is DownloadState.Downloaded } }
    }

    override fun deleteAll(): Completable {
        return getAllDownloads()
            .flatMapCompletable {
                // Steps run in order: manager entries first, then the global root directory, then
                // the user root directory. Both directories are deleted even when the download
                // list is empty.
                downloadManager.delete(it.map { downloadItem -> downloadItem.metadata.id })
                    .andThen(pavDirectoriesManager.deleteGlobalDataRootDirectory())
                    .andThen(pavDirectoriesManager.deleteUserDataRootDirectory())
            }
    }

    /**
     * Only unfinished ids that still have a metadata row are deleted. Because userTriggered is
     * false, history entries are not marked as deleted by the user.
     */
    override fun deleteAllUnfinished(): Completable {
        return downloadManager.getUnfinishedIds()
            .flatMap { unfinishedIds -> downloadItemsMetadataDao.getByIds(unfinishedIds) }
            .map { unfinishedMetadata -> unfinishedMetadata.map { it.id } }
            .flatMapCompletable { ids -> delete(ids, userTriggered = false) }
    }

    /**
     * Steps run in order: manager entries, then per-game directories, then the optional history
     * mark, then a fresh read of downloads. For example, deleting the last of two downloads leaves
     * an empty list, so the global root directory is deleted too.
     */
    override fun delete(ids: List<String>, userTriggered: Boolean): Completable {
        return downloadManager.delete(ids).andThen(deleteUserDataByIds(ids))
            .andThen(markUserTriggeredDelete(ids, userTriggered))
            .andThen(
                downloadItemsRepository.getAllDownloads()
                    .flatMapCompletable {
                        if (it.isEmpty()) {
                            pavDirectoriesManager.deleteGlobalDataRootDirectory()
                        } else {
                            Completable.complete()
                        }
                    }
            )
    }

    override fun markForDelete(ids: List<String>): Completable {
        // Only the metadata rows are flagged here. The database call runs on the io scheduler.
        return downloadItemsMetadataDao.markForDelete(ids).subscribeOn(Schedulers.io())
    }

    override fun getAllDownloads(
        searchCriteria: PavFilesManager.DownloadItemSearchCriteria,
        updateIncompleteData: Boolean
    ): Single<List<DownloadItem>> {
        return downloadItemsRepository.getDownloads(searchCriteria, updateIncompleteData)
    }

    override fun getDownloadsMetadata(): Observable<List<DownloadItemMetadata>> {
        return downloadItemsRepository.getDownloadsMetadataUpdates()
    }

    override fun getDownloadConfig(downloadItemId: String): Maybe<DownloadConfig> {
        // The result is empty when no metadata row exists for the id.
        return downloadItemsMetadataDao.getById(downloadItemId).map { it.downloadConfig }
    }

    /**
     * Errors from the monitor and batch errors from the manager are merged into one stream, and
     * then errors whose download config suppresses them are removed.
     */
    override fun observeErrors(): Observable<DownloadState.Error> {
        return Observable.merge(
            downloadsMonitor.downloadStatesObservable(),
            downloadManager.batchErrorObservable()
        )
            .ofType(DownloadState.Error::class.java).withoutSuppressedErrors()
    }

    private fun markUserTriggeredDelete(
        ids: List<String>,
        userTriggered: Boolean
    ): Completable {
        return if (userTriggered) {
            downloadHistoryDao.markEntitiesAsDeletedByUser(ids)
                .subscribeOn(Schedulers.io())
        } else {
            Completable.complete()
        }
    }

    /**
     * Each error triggers a metadata lookup on the io scheduler. An error passes only if at least
     * one row exists and no row suppresses it. An id with no metadata row yields an empty list, so
     * its error is dropped.
     */
    private fun Observable<DownloadState.Error>.withoutSuppressedErrors() =
        this.flatMapSingle { errorState ->
            downloadItemsMetadataDao.getByIds(listOf(errorState.id))
                .subscribeOn(Schedulers.io())
                .map { errorState to it }
        }
            .filter { (_, metadata) ->
                metadata.isNotEmpty() && metadata.none { it.downloadConfig.isDownloadErrorSuppressed }
            }
            .map { (errorState, _) -> errorState }

    /**
     * The directory deletions may run concurrently. An empty id list completes at once.
     */
    private fun deleteUserDataByIds(ids: List<String>) = Observable.fromIterable(ids)
        .flatMapCompletable { videoGameId -> pavDirectoriesManager.deletePavDirectory(videoGameId) }

    /**
     * Queued items are downloaded again only when the new request outranks them. Downloaded and
     * Downloading items are skipped. Every other state, or no state at all, leads to a download
     * through toSingle(true). For example, a queued item with priority 2 and a request with
     * priority 5 gives 2 < 5, so the result is true. A queued item without a stored config also
     * gives true.
     */
    private fun shouldBeDownloaded(metaData: VideoGame, priority: Int): Single<Boolean> =
        downloadStateOf(metaData)
            .flatMap {
                when (it) {
                    is DownloadState.Queued -> {
                        hasLowerPriorityThan(it, priority)
                    }
                    is DownloadState.Downloaded,
                    is DownloadState.Downloading -> {
                        false.toMaybe()
                    }
                    else -> true.toMaybe()
                }
            }
            .toSingle(true)

    /**
     * The first download whose state id equals the game id is used. If there is no match, the
     * Maybe is empty.
     */
    private fun downloadStateOf(metaData: VideoGame): Maybe<DownloadState> {
        return downloadItemsRepository
            .getAllDownloads()
            .flatMapMaybe { data ->
                data.firstOrNull { it.state.id == metaData.id }?.state.toMaybe()
            }
    }

    private fun hasLowerPriorityThan(downloadState: DownloadState, priority: Int): Maybe<Boolean> {
        return getDownloadConfig(downloadState.id)
            .map { queuedConfig -> queuedConfig.priority < priority }
    }

    /**
     * The monitor is told that assets are starting when the chain is subscribed. A failed result
     * is reported to the monitor and then completes without an error, so registerDownload's
     * onError does not fire again for it. On success, the start is reported, the download is
     * scheduled with the result's data, and the item is removed from the monitor once scheduling
     * completes.
     */
    private fun download(metaData: VideoGame, downloadConfig: DownloadConfig): Completable {
        return saveVideoGameMetadata(metaData, downloadConfig)
            .andThen(assetsDownloadUseCase.execute(metaData, downloadConfig))
            .doOnSubscribe { downloadsMonitor.onAssetsDownloadInitialized(metaData.id) }
            .mapErrorResult { error ->
                downloadsMonitor.onDownloadFailed(metaData.id, error)
                error
            }
            .flatMapCompletable { result ->
                if (result is OperationResult.Success) {
                    reportDownloadStart(metaData)
                        .andThen(downloadManager.scheduleDownload(result.successData!!))
                        .doOnComplete { downloadsMonitor.remove(metaData.id) }
                        .subscribeOn(AndroidSchedulers.mainThread())
                } else {
                    Completable.complete()
                }
            }
    }

    private fun ignoreRedundantDownloadAttempt(): Completable = Completable.complete()

    private fun saveVideoGameMetadata(
        videoGame: VideoGame,
        downloadConfig: DownloadConfig
    ): Completable {
        return downloadItemsMetadataDao.save(
            videoGame.toMetadataEntity(
                id = videoGame.id,
                downloadConfig = downloadConfig
            )
        ).subscribeOn(Schedulers.io())
    }

    /**
     * When there is no history entry, a new one starts with counter 0, so the first attempt is
     * reported as 1. The reporter is called before the incremented entry is saved.
     */
    internal fun reportDownloadStart(metaData: VideoGame): Completable {
        return downloadHistoryDao
            .getEntity(metaData.id)
            .toSingle(DownloadHistoryEntity(metaData.id, 0))
            .map { oldEntity ->
                oldEntity.copy(downloadAttemptCounter = oldEntity.downloadAttemptCounter + 1)
            }
            .flatMapCompletable { currentEntity ->
                videoGameDownloadReporter.onDownloadStart(
                    metaData,
                    currentEntity.downloadAttemptCounter
                )
                downloadHistoryDao.save(currentEntity)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only Deleted states are handled. If orphan cleanup fails, the error is logged and swallowed,
     * so one failure neither ends this stream nor skips the removal and metadata deletion for that
     * id.
     */
    private fun observeDeletedStatuses() {
        disposables += downloadsMonitor.downloadStatesObservable()
            .filter { it is DownloadState.Deleted }
            .map { it.id }
            .observeOn(Schedulers.io())
            .flatMap { videoGameId ->
                removeOrphanedCalsUseCase.execute()
                    .doOnError { Timber.e(it) }
                    .onErrorComplete()
                    .andThen(Observable.just(videoGameId))
            }
            .subscribe { videoGameId ->
                downloadsMonitor.remove(videoGameId)
                downloadItemsMetadataDao.deleteById(videoGameId)
            }
    }

    /**
     * The error carries only the game id, with zero sizes, zero percentage and an empty local
     * path.
     */
    private fun toUnknownError(metaData: VideoGame): DownloadState.Error {
        return DownloadState.Error(
            id = metaData.id,
            bytesTotalSize = 0,
            percentageDownloaded = 0,
            localDirectoryPath = ""
        )
    }
}
