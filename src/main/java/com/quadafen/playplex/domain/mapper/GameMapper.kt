/*
 * Builds Game objects from universal items, filling absent text with empty strings and a missing
 * auth flag with false. A null item gives Game.NONE.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Game

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameMapper @Inject constructor() {

    fun mapSingleFromUniversal(api: UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?): Game {
        if (api == null) {
            return Game.NONE
        }

        // Unlike EpisodeMapper, id is taken straight from api.id and the mgid is kept unchanged as
        // key. The entity type comes from entityType alone, without subType.
        return Game(
            entityType = EntityType.from(api.entityType),
            description = api.description ?: "",
            isAuthRequired = api.authRequired ?: false,
            images = ImageMapper.map(api.images),
            url = api.gameUrl ?: "",
            id = api.id ?: "",
            key = api.mgid ?: "",
            title = api.title ?: "",
            shortTitle = api.shortTitle ?: "",
            subTitle = api.subTitle ?: "",
            contentRating = api.contentRating.map(),
            parentEntity = api.parentEntity.map(),
            header = api.headerText ?: "",
            subheader = api.subheaderText ?: "",
        )
    }

}
