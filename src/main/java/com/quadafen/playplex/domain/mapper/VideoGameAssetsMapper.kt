/*
 * Maps video game asset API models to VideoGameAsset models, turning a missing id, url or type
 * into an empty string.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.VideoGameAssetAPI
import com.quadafen.playplex.domain.model.VideoGameAsset

object VideoGameAssetsMapper {

    /**
     * Null entries are dropped before mapping, and a null list gives an empty list.
     */
    fun map(apiItems: List<VideoGameAssetAPI>?): List<VideoGameAsset> =
        apiItems?.filterNotNull()?.map(::map) ?: emptyList()

    fun map(apiItem: VideoGameAssetAPI): VideoGameAsset {
        return VideoGameAsset(
            apiItem.id ?: "",
            apiItem.url ?: "",
            apiItem.type ?: "",
        )
    }
}
