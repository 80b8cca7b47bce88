/*
 * Turns clip API models into domain Clip objects, filling gaps with defaults such as empty
 * strings, false auth, episode -1 and an unknown season number. Two input shapes are handled:
 * list-style ClipAPI items and single UniversalItemAPI items. Each one fills the same Clip fields,
 * passing nested parts to the injected mappers, the shared ImageMapper and the extension mappers.
 * Up-next lists are built by recursion into the same mapping path as their parent.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ClipsDataAPI.ClipsAPI
import com.quadafen.playplex.data.model.ClipsDataAPI.ClipsAPI.ClipAPI
import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Season

import javax.inject.Inject

/**
 * Stateless apart from its injected mappers and one RelatedEntityMapper, so one instance can map
 * any number of lists.
 */
class ClipMapper @Inject constructor(
    val mgidMapper: MGIDMapper,
    val clipTypeMapper: ClipTypeMapper,
    val linksMapper: LinksMapper
) {

    /**
     * Created here rather than passed to the constructor, so tests cannot swap it through
     * injection.
     */
    private val relatedEntityMapper = RelatedEntityMapper()

    /**
     * A null list gives an empty list, and null entries are dropped before mapping, so [a, null,
     * b] yields two clips.
     */
    fun map(apiClips: List<ClipsAPI.ClipAPI?>?): List<Clip> =
            apiClips?.filterNotNull()?.map { map(it) } ?: emptyList()

    /**
     * Unlike the list path, this one also fills closingCreditsTime, playhead, header and
     * subheader, and it maps up-next items recursively from universal items.
     */
    fun mapSingleFromUniversal(api: UniversalItemAPI?): Clip {
        // Callers get the Clip.NONE sentinel instead of null, so results never need null checks.
        if (api == null) return Clip.NONE

        // This parsed type drives the links mapping and is stored on the clip, while mgId is
        // always mapped as EntityType.CLIP.
        val entityType = EntityType.from(api.entityType)
        return Clip(
                description = api.description.orEmpty(),
                id = api.id.orEmpty(),
                images = ImageMapper.map(api.images),
                links = linksMapper.map(api.links, entityType),
                mgId = mgidMapper.map(EntityType.CLIP, api.mgid.orEmpty()),
                key = api.mgid.orEmpty(),
                isAuthRequired = api.authRequired ?: false,
                subTitle = api.subTitle.orEmpty(),
                title = api.title.orEmpty(),
                shortTitle = api.shortTitle.orEmpty(),
                tvpg = api.contentRating?.tvpg.orEmpty(),
                type = clipTypeMapper.map(api.subType),
                duration = mapDurationMillis(api.duration),
                closingCreditsTime = mapDurationMillis(api.closingCreditsTime),
                episodeNumber = api.episodeNumber ?: -1,
                seasonNumber = api.seasonNumber ?: Season.SEASON_UNKNOWN_NUMBER,
                hasPropertyItem = api.relatedEntity?.id.isNullOrEmpty().not(),
                relatedEntity = relatedEntityMapper.map(api.relatedEntity),
                parentEntity = api.parentEntity.map(),
                contentRating = api.contentRating.map(),
                entityType = entityType,
                airDate = api.airDate.toDateModel(),
                upNext = api.upNext?.map { mapSingleFromUniversal(it) }.orEmpty(),
                formattedDuration = mapDurationString(api.duration),
                playhead = mapPlayhead(api.playhead),
                header = api.headerText.orEmpty(),
                subheader = api.subheaderText.orEmpty(),
                videoServiceUrl = api.videoServiceUrl
        )
    }

    /**
     * Fields that are not passed here, such as playhead and closingCreditsTime, take whatever
     * defaults Clip declares.
     */
    private fun map(apiItem: ClipAPI): Clip {
        val entityType = EntityType.from(apiItem.entityType)
        return Clip(
                description = apiItem.description.orEmpty(),
                id = apiItem.id.orEmpty(),
                images = ImageMapper.map(apiItem.images),
                links = linksMapper.map(apiItem.links, entityType),
                mgId = mgidMapper.map(EntityType.CLIP, apiItem.mgid.orEmpty()).orEmpty(),
                key = apiItem.mgid.orEmpty(),
                isAuthRequired = apiItem.authRequired ?: false,
                subTitle = apiItem.subTitle.orEmpty(),
                title = apiItem.title.orEmpty(),
                shortTitle = apiItem.shortTitle.orEmpty(),
                tvpg = apiItem.contentRating?.tvpg.orEmpty(),
                type = clipTypeMapper.map(apiItem.subType),
                duration = mapDurationMillis(apiItem.duration),
                episodeNumber = apiItem.episodeNumber ?: -1,
                seasonNumber = apiItem.seasonNumber ?: Season.SEASON_UNKNOWN_NUMBER,
                hasPropertyItem = apiItem.relatedEntity?.id.isNullOrEmpty().not(),
                relatedEntity = relatedEntityMapper.map(apiItem.relatedEntity),
                parentEntity = apiItem.parentEntity.map(),
                contentRating = apiItem.contentRating.map(),
                entityType = entityType,
                airDate = apiItem.airDate.toDateModel(),
                upNext = mapUpNext(apiItem.upNext),
                formattedDuration = mapDurationString(apiItem.duration),
                videoServiceUrl = apiItem.videoServiceUrl
        )
    }

    /**
     * Up-next entries are non-null here, so they map directly, and a missing list becomes empty.
     */
    private fun mapUpNext(api: List<ClipsAPI.ClipAPI>?): List<Clip> = api?.map { map(it) } ?: emptyList()
}
