/*
 * Maps video API models to Video models, building each identifier with MGIDMapper as a CLIP from
 * the API id, or from an empty id if it is missing.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.VideoAPI
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Video

import javax.inject.Inject

class VideoMapper @Inject constructor(val mgidMapper: MGIDMapper) {

    fun map(apiItem: VideoAPI): Video {
        return Video(
            mgidMapper.map(EntityType.CLIP, apiItem.id ?: ""),
            ImageMapper.map(apiItem.images),
        )
    }

    /**
     * A null list gives an empty list.
     */
    fun map(apiItems: List<VideoAPI>?): List<Video> =
        apiItems?.map(::map) ?: emptyList()
}
