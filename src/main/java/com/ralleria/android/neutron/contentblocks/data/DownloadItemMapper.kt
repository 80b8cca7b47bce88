/*
 * Converts download metadata into VideoGame models, copying ids, titles, parent data, rating and
 * URL key, with the image list supplied by a function the caller passes. Offline mapping uses the
 * locally stored image URI, while the default uses the remote square image URL.
 */
package com.ralleria.android.neutron.contentblocks.data

import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.DownloadItemMetadata
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.model.VideoGame
import javax.inject.Inject

class DownloadItemMapper @Inject constructor() {

    fun mapToOfflineVideoGame(downloadItem: DownloadItem): VideoGame =
        mapToVideoGame(downloadItem.metadata, ::offlineImage)

    fun mapToVideoGame(
        metadata: DownloadItemMetadata,
        createImage: (DownloadItemMetadata) -> List<Image> = ::onlineImage
    ): VideoGame {
        return metadata.run {
            VideoGame(
                id = id,
                shortTitle = shortTitle,
                title = title,
                mgid = mgid,
                images = createImage(metadata),
                entityType = entityType,
                parentTitle = parentTitle,
                parentId = parentId,
                contentRating = contentRating,
                urlKey = urlKey
            )
        }
    }

    private fun onlineImage(metadata: DownloadItemMetadata): List<Image> =
        listOf(Image("1:1", url = metadata.imageUrlRatio1To1))

    private fun offlineImage(metadata: DownloadItemMetadata): List<Image> =
        metadata.localImageUri?.let {
            listOf(Image("1:1", url = it))
        } ?: emptyList()

}
