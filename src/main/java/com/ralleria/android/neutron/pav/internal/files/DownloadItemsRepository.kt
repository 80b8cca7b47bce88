/*
 * Joins the download states reported by the downloads monitor with stored metadata rows to build
 * download items. A live stream starts from the current list of downloads and reloads that list
 * whenever a download is queued or deleted. Each list's ids are looked up in the metadata DAO, and
 * the results are merged one state at a time. When requested, rows flagged as outdated are
 * refreshed through the offline-data use case before merging. Local image URIs are resolved inside
 * each download's own directory.
 */
package com.ralleria.android.neutron.pav.internal.files

import com.ralleria.android.neutron.commons.utils.FileWrapper
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.DownloadItemMetadata
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemMetadataEntity
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao
import com.quadafen.playplex.domain.model.ContentRating
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class DownloadItemsRepository @Inject constructor(
    private val downloadManager: NeutronDownloadManager,
    private val downloadItemsMetadataDao: DownloadItemsMetadataDao,
    private val downloadAndStoreOfflineDataUseCase: DownloadAndStoreOfflineDataUseCase,
    private val fileFactory: FileWrapper.Factory,
    private val downloadsMonitor: DownloadsMonitor,
) {

    /**
     * One-shot snapshot that keeps items with incomplete metadata and never triggers a metadata
     * refresh.
     */
    fun getAllDownloads(): Single<List<DownloadItem>> {
        return getDownloads(
            PavFilesManager.DownloadItemSearchCriteria.INCLUDE_INCOMPLETE_DATA,
            false
        )
    }

    fun getDownloads(
        searchCriteria: PavFilesManager.DownloadItemSearchCriteria,
        updateOutdatedData: Boolean
    ): Single<List<DownloadItem>> {
        // Only the first merged list is taken, so the Single answers once instead of following
        // later add or delete events; singleOrError signals an error if the stream completes
        // without emitting.
        return getDownloadsMetadataUpdates(searchCriteria, updateOutdatedData)
            .take(1)
            .singleOrError()
    }

    /**
     * Live list for observers: each emission keeps only the metadata and drops entries for which
     * isEmptyMetadata is true.
     */
    fun getDownloadsMetadataUpdates(): Observable<List<DownloadItemMetadata>> {
        return getDownloadsMetadataUpdates(
            PavFilesManager.DownloadItemSearchCriteria.INCLUDE_INCOMPLETE_DATA,
            false
        )
            .map { downloadItems ->
                downloadItems.map { it.metadata }
            }
            .map { downloadItemsMetadata ->
                withoutEmptyMetadata(downloadItemsMetadata)
            }
    }

    private fun getDownloadsMetadataUpdates(
        searchCriteria: PavFilesManager.DownloadItemSearchCriteria,
        updateOutdatedData: Boolean
    ): Observable<List<DownloadItem>> {
        // The same Single is subscribed to once at start and again for each matching event, so
        // every event triggers another query of the full download list.
        val allDownloads: Single<List<DownloadState>> = downloadsMonitor.getAllDownloads()
        // startWith gives subscribers a list before any event arrives, and the filter keeps other
        // state changes from forcing a reload.
        return downloadsMonitor.downloadStatesObservable()
            .observeOn(Schedulers.io())
            .filter { event -> isAddOrDeleteEvent(event) }
            .flatMapSingle { allDownloads }
            .startWith(allDownloads.toObservable())
            .flatMap { downloads: List<DownloadState> ->
                val ids = downloads.map { download -> download.id }
                // Metadata is fetched only for the ids in this emission; the downloads list and
                // the rows are then matched by id in the merge.
                downloadItemsMetadataDao.getByIds(ids)
                    .subscribeOn(Schedulers.io())
                    .flatMap { knownMetadataList ->
                        mergeDownloadStatesWithMetaData(
                            downloads,
                            knownMetadataList,
                            searchCriteria,
                            updateOutdatedData
                        )
                    }
                    .toObservable()
            }
    }

    private fun withoutEmptyMetadata(metadata: List<DownloadItemMetadata>) =
        metadata.filterNot { it.isEmptyMetadata() }

    /**
     * flatMapMaybe drops every state without a matching row, and because inner refreshes may
     * finish at different times, the output order need not follow downloadStates.
     */
    internal fun mergeDownloadStatesWithMetaData(
        downloadStates: List<DownloadState>,
        knownMetadataList: List<DownloadItemMetadataEntity>,
        searchCriteria: PavFilesManager.DownloadItemSearchCriteria,
        updateOutdatedData: Boolean
    ): Single<List<DownloadItem>> {
        return Observable.fromIterable(downloadStates)
            .flatMapMaybe {
                mergeDownloadStateWithMetaData(
                    knownMetadataList,
                    it,
                    updateOutdatedData
                )
            }
            .toList()
            .map { listOfItemToMetadata ->
                // Complete data only: nothing is returned while any item still needs its metadata updated
                if (searchCriteria == PavFilesManager.DownloadItemSearchCriteria.COMPLETE_DATA_ONLY
                    && listOfItemToMetadata.any { it.second.needUpdate && updateOutdatedData }
                ) {
                    // Example: with COMPLETE_DATA_ONLY and updating on, if one of three pairs
                    // still holds a row whose needUpdate is true, the whole result is empty rather
                    // than two items.
                    emptyList()
                } else {
                    listOfItemToMetadata.map { it.first }
                }
            }
    }

    /**
     * The entity is kept alongside the item so the caller can check its needUpdate flag after any
     * refresh.
     */
    private fun mergeDownloadStateWithMetaData(
        knownMetadataList: List<DownloadItemMetadataEntity>,
        state: DownloadState,
        updateOutdatedData: Boolean
    ): Maybe<Pair<DownloadItem, DownloadItemMetadataEntity>> =
        findMetaDataForState(knownMetadataList, state, updateOutdatedData)
            .map { matchingMetaData ->
                DownloadItem(
                    state = state,
                    metadata = DownloadItemMetadata(
                        id = matchingMetaData.id,
                        entityType = matchingMetaData.entityType,
                        imageUrlRatio1To1 = matchingMetaData.imageUrlRatio1To1,
                        shortTitle = matchingMetaData.shortTitle,
                        title = matchingMetaData.title,
                        mgid = matchingMetaData.mgid,
                        contentRating = ContentRating(
                            typeName = matchingMetaData.contentRatingName,
                            imageUrl = matchingMetaData.contentRatingImageUrl
                        ),
                        parentTitle = matchingMetaData.parentTitle,
                        parentId = matchingMetaData.parentId,
                        downloadConfig = matchingMetaData.downloadConfig,
                        localImageUri = getLocalImageUri(matchingMetaData, state),
                        urlKey = matchingMetaData.urlKey,
                    )
                ) to matchingMetaData
            }

    /**
     * An empty image URL yields no URI; otherwise the URI points to the file named from that URL
     * inside the download's directory.
     */
    private fun getLocalImageUri(metadata: DownloadItemMetadataEntity, state: DownloadState) =
        if (metadata.imageUrlRatio1To1.isEmpty()) null
        else {
            val localImagePath = getDownloadFileLocalPath(
                metadata.imageUrlRatio1To1,
                state.localDirectoryPath
            )
            fileFactory.getFile(localImagePath).toUriString()
        }

    private fun getDownloadFileLocalPath(url: String, downloadDirectoryPath: String) =
        localFilePath(downloadDirectoryPath, downloadManager.fileNameFromUrlString(url))

    /**
     * canonicalPath resolves segments such as "..", so "/d/a/../b" with "img.jpg" becomes
     * "/d/b/img.jpg"; it can throw an IOException if the path cannot be resolved.
     */
    private fun localFilePath(parentDirectoryPath: String, fileName: String): String =
        fileFactory.getFile(
            File(parentDirectoryPath).canonicalPath,
            fileName
        ).absolutePath


    private fun findMetaDataForState(
        knownMetadataList: List<DownloadItemMetadataEntity>,
        state: DownloadState,
        updateOutdatedData: Boolean
    ): Maybe<DownloadItemMetadataEntity> {
        // An empty Maybe here, meaning no stored row, propagates and removes the state from the
        // merged list.
        return findKnownMetaDataForState(knownMetadataList, state)
            .flatMap { knownMetadata ->
                if (updateOutdatedData) {
                    // Refreshing happens only when the caller asks for it; otherwise the stored
                    // row is used as it is.
                    tryUpdatingOutdatedMetaData(knownMetadata, state)
                        .toMaybe()
                } else {
                    Maybe.just(knownMetadata)
                }
            }
    }

    private fun tryUpdatingOutdatedMetaData(
        knownMetaData: DownloadItemMetadataEntity,
        state: DownloadState
    ): Single<DownloadItemMetadataEntity> =
        if (!knownMetaData.needUpdate) {
            Single.just(knownMetaData)
        } else {
            // toSingle falls back to the stored row if the use case completes without a value. An
            // error from the use case is not caught here, so it fails the whole merged list.
            downloadAndStoreOfflineData(state, knownMetaData)
                .toSingle(knownMetaData)
        }

    private fun downloadAndStoreOfflineData(
        state: DownloadState,
        metaData: DownloadItemMetadataEntity
    ): Maybe<DownloadItemMetadataEntity> =
        downloadAndStoreOfflineDataUseCase.execute(
            state.id,
            metaData
        ) {
            // Maps each URL the use case downloads to a file path inside this download's
            // directory, the same location getLocalImageUri later reads.
            getDownloadFileLocalPath(it, state.localDirectoryPath)
        }

    private fun findKnownMetaDataForState(
        knownMetadataList: List<DownloadItemMetadataEntity>,
        state: DownloadState
    ): Maybe<DownloadItemMetadataEntity> =
        Maybe.fromCallable { knownMetadataList.firstOrNull { it.id == state.id } }


    /**
     * Only Queued and Deleted states change which downloads exist, so only they cause a reload.
     */
    private fun isAddOrDeleteEvent(event: DownloadState): Boolean {
        return event is DownloadState.Queued || event is DownloadState.Deleted
    }
}
