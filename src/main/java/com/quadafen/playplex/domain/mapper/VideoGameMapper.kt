/*
 * Builds one VideoGame from a universal item, returning VideoGame.NONE for a null item and filling
 * missing text with empty strings and missing flags with false.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.VideoGame

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoGameMapper @Inject constructor() {

    fun mapSingleFromUniversal(api: UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?): VideoGame {
        api ?: return VideoGame.NONE

        // Arguments are positional: mgid is passed twice, in third and tenth place, and urlKey
        // passes through unchanged, possibly null. Images, content rating and entity type use
        // their own converters.
        return VideoGame(
            api.description ?: "",
            api.id ?: "",
            api.mgid ?: "",
            ImageMapper.map(api.images),
            api.authRequired ?: false,
            api.title ?: "",
            api.shortTitle ?: "",
            api.parentEntity?.title ?: "",
            api.parentEntity?.id ?: "",
            api.mgid ?: "",
            api.contentRating.map(),
            EntityType.from(api.entityType),
            api.assetsUrl ?: "",
            api.urlKey,
            api.headerText ?: "",
            api.subheaderText ?: "",
        )
    }
}
