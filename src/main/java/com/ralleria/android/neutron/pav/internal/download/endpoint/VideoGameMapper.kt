/*
 * Turns the nested video game response into the domain VideoGame. It flattens data.item and its
 * optional parent entity into one object and replaces absent text or flags with empty or false
 * defaults. The mapper keeps no state, so its single injected instance can be shared.
 */
package com.ralleria.android.neutron.pav.internal.download.endpoint

import com.quadafen.playplex.domain.mapper.ImageMapper
import com.quadafen.playplex.domain.mapper.map
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.VideoGame
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoGameMapper @Inject constructor() {

    fun mapSingle(api: VideoGameEnvelopeAPI): VideoGame {
        val item = api.data.item

        // key copies mgid, so both are empty together when mgid is missing. A null parentEntity
        // gives empty parentTitle and parentId instead of throwing.
        return VideoGame(
            assetsUrl = item.assetsUrl ?: "",
            description = item.description ?: "",
            id = item.id ?: "",
            mgid = item.mgid ?: "",
            images = ImageMapper.map(item.images),
            isAuthRequired = item.authRequired ?: false,
            title = item.title ?: "",
            shortTitle = item.shortTitle ?: "",
            parentTitle = item.parentEntity?.title ?: "",
            parentId = item.parentEntity?.id ?: "",
            key = item.mgid ?: "",
            contentRating = item.contentRating.map(),
            entityType = EntityType.from(item.entityType),
            urlKey = item.urlKey
        )
    }
}
