/*
 * Maps a video game domain model onto the download metadata entity that is stored for offline
 * items.
 */
package com.ralleria.android.neutron.pav.internal.extension

import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemMetadataEntity
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.playplex.domain.utils.findClosestMatchTo

/**
 * The id defaults to the game's own id and the download config to user-initialized, so callers can
 * pass either to override them.
 */
internal fun VideoGame.toMetadataEntity(
    id: String = this.id,
    downloadConfig: DownloadConfig = DownloadConfig.UserInitialized
): DownloadItemMetadataEntity {

    return DownloadItemMetadataEntity(
        id = id,
        entityType = entityType,
        imageUrlRatio1To1 = images.findClosestMatchTo("1:1")?.url ?: "",
        parentTitle = parentTitle,
        shortTitle = shortTitle,
        title = title,
        mgid = mgid,
        contentRatingName = contentRating.typeName,
        contentRatingImageUrl = contentRating.imageUrl,
        parentId = parentId,
        downloadConfig = downloadConfig,
        urlKey = urlKey
    )
}
