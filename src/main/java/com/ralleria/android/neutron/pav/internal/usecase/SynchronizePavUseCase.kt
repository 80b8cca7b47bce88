/*
 * For every download that is not deleted or being deleted, fetches its current entry from the
 * property feed and picks a DownloadSyncAction. A 404 gives Delete and any other fetch error gives
 * None. A downloaded VideoGame whose remote asset manifest differs from its local one gives
 * Update, and everything else gives None. execute fans items out with flatMapSingle, so lookups
 * overlap and actions may arrive in any order. compareManifest compares filename-to-hash maps to
 * work out which files to fetch and which to remove.
 */
package com.ralleria.android.neutron.pav.internal.usecase

import androidx.annotation.VisibleForTesting
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.pav.internal.assets.AssetFileInfo
import com.ralleria.android.neutron.pav.internal.assets.isFileOf
import com.ralleria.android.neutron.pav.internal.assets.AssetManifest
import com.ralleria.android.neutron.pav.internal.assets.AssetManifestFetcher
import com.ralleria.android.neutron.pav.internal.assets.AssetsData
import com.ralleria.android.neutron.pav.internal.assets.AssetsResponse
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapSuccessResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Only an HTTP error with this status counts as content removed from the server; it is the only
 * path to Delete.
 */
private const val RESOURCE_NOT_FOUND_CODE = 404

internal class SynchronizePavUseCase @Inject constructor(
    private val pavFilesManager: PavFilesManager,
    private val appConfiguration: AppConfiguration,
    private val repository: StaticEndpointRepository,
    private val assetManifestFetcher: AssetManifestFetcher,
    private val localManifestFetcher: LocalManifestFetcher
) {

    /**
     * Emits one action per remaining item and completes without emitting when there are none. A
     * fetch error is folded into the result, but an exception from typeMgid inside flatMapSingle
     * ends the stream with an error.
     */
    fun execute(): Observable<DownloadSyncAction> =
        pavFilesManager.getAllDownloads()
            .excludeDeleted()
            .toObservable()
            .flatMap { items -> Observable.fromIterable(items) }
            .flatMapSingle { item ->
                val mgid = typeMgid(item)
                fetchContent(item.metadata.id, mgid)
                    .flatMap { result -> processResult(result, item) }
            }

    @VisibleForTesting
    fun processResult(result: OperationResult<CoreModel, ErrorModel>, downloadedItem: DownloadItem):
            Single<DownloadSyncAction> {
        return when (result) {
            is OperationResult.Success -> checkIfNeedUpdate(downloadedItem.state, result.data)
            is OperationResult.Error -> result.errorData.asDownloadSyncAction().toSingle()
        }
    }

    /**
     * MissingContent becomes a Delete for its id, and Other becomes None, so errors other than 404
     * never delete anything.
     */
    private fun ErrorModel.asDownloadSyncAction(): DownloadSyncAction {
        return when (this) {
            is ErrorModel.MissingContent -> DownloadSyncAction.Delete(id)
            ErrorModel.Other -> DownloadSyncAction.None
        }
    }

    private fun checkIfNeedUpdate(
        downloadState: DownloadState,
        model: CoreModel
    ): Single<DownloadSyncAction> {
        return when {
            // The smart cast lets the local manifest be read from the download's
            // localDirectoryPath; any other state or model gives None.
            model is VideoGame && downloadState is DownloadState.Downloaded -> {
                assetManifestFetcher.fetchAssetsData(model)
                    .flatMapSuccessResult { data ->
                        compareManifest(model.id, data, localManifestFetcher.fetchManifest(downloadState.localDirectoryPath))
                    }
                    .map { action -> action.successData ?: DownloadSyncAction.None }
            }
            else -> {
                DownloadSyncAction.None.toSingle()
            }
        }
    }

    private fun compareManifest(pavId:String, assetsData: AssetsData, localManifest: AssetManifest?): Single<DownloadSyncAction> {
        val manifest = assetsData.manifest
        return if (manifest == null || localManifest == null) {
            DownloadSyncAction.None
        } else {
            // Example: local {a:h1, b:h2, d:h4} and remote {a:h1, b:h9, c:h3} give updateFiles for
            // b and c and removeTitles [d].
            val localFiles = localManifest.mapFilesToHashes()
            val manifestFiles = manifest.mapFilesToHashes()
            val updateFiles = manifest.assetFileInfos.mapNotNull { fileInfo ->
                val localHash = localFiles[fileInfo.filename].orEmpty()
                if (localHash != fileInfo.hash) {
                    fileInfo
                } else {
                    null
                }
            }.mapNotNull { fileInfo ->
                fileInfo.toUpdateFile(assetsData.response)
            }
            val removeTitles = localManifest.assetFileInfos.mapNotNull { fileInfo ->
                if (manifestFiles[fileInfo.filename] == null) {
                    fileInfo.filename
                } else {
                    null
                }
            }
            // If nothing changed or disappeared, None is emitted, so no update is registered.
            if (updateFiles.isEmpty() && removeTitles.isEmpty()) {
                DownloadSyncAction.None
            } else {
                DownloadSyncAction.Update(pavId, assetsData.response.assetManifestUrl.orEmpty(), updateFiles, removeTitles)
            }
        }.toSingle()
    }

    /**
     * Keeps only items whose state is neither Deleted nor Deleting, so content already on its way
     * out is never synced.
     */
    private fun Single<List<DownloadItem>>.excludeDeleted(): Single<List<DownloadItem>> {
        return this.map { items ->
            items.filter { item ->
                item.state !is DownloadState.Deleted && item.state !is DownloadState.Deleting
            }
        }
    }

    @VisibleForTesting
    fun typeMgid(downloadItem: DownloadItem): String {
        // Any entity type other than PAV or EBOOK throws IllegalStateException.
        return when (downloadItem.metadata.entityType) {
            EntityType.PAV -> appConfiguration.videogameMGID
            EntityType.EBOOK -> appConfiguration.ebookMGID
            else -> throw IllegalStateException("${downloadItem.metadata.entityType} is not supported")
        } as String
    }

    @VisibleForTesting
    fun fetchContent(
        id: String,
        mgid: String
    ): Single<OperationResult<CoreModel, ErrorModel>> {
        // The "{id}" placeholder is replaced by mgid followed by id; for example, mgid "x:" and id
        // "42" give "x:42" in the URL.
        val url = appConfiguration.propertyFeedUrl.replace("{id}", "${mgid}${id}")
        return repository
            .getSingleContent(url)
            .map { data -> data.toOperationSuccess<CoreModel, ErrorModel>() }
            .onErrorReturn { error ->
                (if (error is HttpException && error.code() == RESOURCE_NOT_FOUND_CODE) {
                    ErrorModel.MissingContent(id)
                } else {
                    ErrorModel.Other
                }).toOperationError()
            }
    }

    sealed class DownloadSyncAction {
        object None: DownloadSyncAction()
        data class Delete(val id:String): DownloadSyncAction()
        data class Update(val id: String, val manifestUrl:String, val updateFiles: List<UpdateFile>, val removeFilesTitles: List<String> ): DownloadSyncAction()
    }

    @VisibleForTesting
    internal sealed class ErrorModel {
        class MissingContent(val id:String): ErrorModel()
        object Other: ErrorModel()
    }

    /**
     * title is the manifest filename, url is the src of the matching asset, and size comes from
     * the manifest entry.
     */
    data class UpdateFile(val title:String, val url:String, val size: Long)

    private fun AssetFileInfo.toUpdateFile(response: AssetsResponse):UpdateFile? {
        return response.assets
            .firstOrNull { isFileOf(it.src) }
            ?.let { asset -> UpdateFile(filename, asset.src, size) }
    }

    /**
     * If a filename appears twice, toMap keeps the hash of the last entry.
     */
    private fun AssetManifest.mapFilesToHashes():Map<String, String> = assetFileInfos.map { it.filename to it.hash }.toMap()

}
