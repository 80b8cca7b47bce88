/*
 * Fetches an item's metadata from the universal items feed, downloads its square image to a
 * caller-chosen path and saves the metadata, all in one Maybe chain. The metadata lookup runs
 * first, then the image download, then the save, and each step passes the same entity along.
 */
package com.ralleria.android.neutron.pav.internal.files

import com.ralleria.android.auth.internal.base.extensions.mapToNullable
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemMetadataEntity
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao
import com.ralleria.android.neutron.pav.internal.extension.toMetadataEntity
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.UniversalItemsFeed
import com.quadafen.playplex.domain.model.VideoGame
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

internal class DownloadAndStoreOfflineDataUseCase @Inject constructor(
    private val repository: StaticEndpointRepository,
    private val downloadItemsMetadataDao: DownloadItemsMetadataDao,
    private val downloadManager: NeutronDownloadManager,
    private val appConfiguration: AppConfiguration
) {
    fun execute(
        id: String,
        metaData: DownloadItemMetadataEntity,
        downloadFileLocalPathProvider: (fileUrl: String) -> String
    ): Maybe<DownloadItemMetadataEntity> {
        // Only the entity type is read from metaData; the saved entity comes from the feed. No
        // matching game completes empty and skips download and save, and every error is logged and
        // turned into empty completion, so subscribers never get onError.
        return downloadMetadata(id, metaData.entityType)
            .completableOnSuccess { downloadAndStoreOfflineImage(it, downloadFileLocalPathProvider) }
            .completableOnSuccess { downloadItemsMetadataDao.save(it) }
            .onErrorComplete { Timber.w(it, "Downloading feed failed").let { true } }
    }

    private fun downloadMetadata(
        id: String,
        entityType: EntityType
    ): Maybe<DownloadItemMetadataEntity> {

        // EBOOK items use the ebook mgid, and every other entity type uses the video game mgid.
        val mgid = if (entityType == EntityType.EBOOK) {
            appConfiguration.ebookMGID
        } else {
            appConfiguration.videogameMGID
        }

        // The mgid is prefixed to the id and substituted for the {ids} placeholder in the content
        // URL; a null mgid skips the request and yields an error, which execute swallows.
        return mgid
            ?.let { prefix -> appConfiguration.contentItemsUrl.replace("{$PARAM_IDS}", prefix + id) }
            ?.let { repository.getUniversalItemsFeed(it).observeOn(Schedulers.io()) }
            ?.mapToNullable { findMetadata(it, id) }
            ?: Maybe.error(IllegalStateException("Downloadable content mgid not available"))
    }

    /**
     * Only VideoGame items are searched, and the first one with the same id is converted with
     * default arguments, so the result has a user-initialized download config whatever the
     * caller's metaData held.
     */
    private fun findMetadata(
        feed: UniversalItemsFeed,
        id: String
    ): DownloadItemMetadataEntity? {
        return feed.items
            .filterIsInstance<VideoGame>()
            .find { it.id == id }
            ?.toMetadataEntity()
    }

    private fun downloadAndStoreOfflineImage(
        itemMetadata: DownloadItemMetadataEntity,
        downloadFileLocalPathProvider: (fileUrl: String) -> String
    ): Completable {
        val fileUrl = itemMetadata.imageUrlRatio1To1
        // The caller decides where the file is stored by mapping the image URL to a local path.
        val localPath = downloadFileLocalPathProvider(fileUrl)
        return downloadManager.downloadNow(fileUrl, localPath)
    }
}
