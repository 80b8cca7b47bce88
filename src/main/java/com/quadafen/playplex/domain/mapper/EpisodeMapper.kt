/*
 * Converts episode data from two API envelope shapes into Episode domain objects, filling absent
 * fields with empty strings, false, -1 or Season.SEASON_UNKNOWN_NUMBER. map and
 * mapSingleFromUniversal handle the universal items envelope, while mapSingle and mapSingleEpisode
 * handle the single-episode envelope and pass its metadata down. Each episode's id comes from
 * mgidMapper, given the EntityType derived from entityType and subType. Up-next lists go back
 * through the same single-item mapper as their parent, so nested episodes get the same defaults.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.EpisodeEnvelopeAPI
import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Ribbon
import com.quadafen.playplex.domain.model.Season

import javax.inject.Inject

class EpisodeMapper @Inject constructor(
    val mgidMapper: MGIDMapper,
    val linksMapper: LinksMapper,
) {

    /**
     * Null entries inside the items list are dropped before mapping, so the result can be shorter
     * than the API list. A null envelope, data or items list gives an empty list.
     */
    fun map(apiObject: UniversalItemsEnvelopeAPI?): List<Episode> {
        return apiObject?.data?.items?.filterNotNull()?.map { mapSingleFromUniversal(it) }
            ?: emptyList()
    }

    /**
     * Returns Episode.NONE rather than null when the envelope or its item is missing. Otherwise
     * the envelope's metadata goes along, so nested up-next entries see the same metadata.
     */
    fun mapSingle(api: EpisodeEnvelopeAPI?): Episode {
        val data = api?.data?.item
        return if (data != null) {
            mapSingleEpisode(data, api.metadata)
        } else {
            Episode.NONE
        }
    }

    fun mapSingleEpisode(
        api: EpisodeEnvelopeAPI.EpisodeDataAPI.EpisodeAPI?,
        metadata: EpisodeEnvelopeAPI.MetadataAPI?
    ): Episode {
        if (api == null) {
            return Episode.NONE
        }
        val entityType = EntityType.from(api.entityType, api.subType)
        // A missing mgid is passed as an empty string, which leaves that case to mgidMapper.
        val assetId = mgidMapper.map(entityType, api.mgid ?: "")

        // Unlike the universal path, this call sets no ribbon, playhead, header, subheader, links,
        // videoServiceUrl or closingCreditsTime. It also passes the metadata's more-series URL
        // into the parent-entity mapping.
        return Episode(
            contentRating = api.contentRating.map(),
            description = api.description ?: "",
            fullDescription = api.fullDescription ?: "",
            duration = mapDurationMillis(api.duration),
            entityType = api.entityType ?: "",
            episodeAiringOrder = api.episodeAiringOrder,
            episodeNumber = api.episodeNumber ?: -1,
            id = assetId,
            images = ImageMapper.map(api.images),
            isAuthRequired = api.authRequired ?: false,
            airDate = api.airDate.toDateModel(),
            publishDate = api.publishDate.toDateModel(),
            seasonNumber = api.seasonNumber ?: Season.SEASON_UNKNOWN_NUMBER,
            subTitle = api.subTitle ?: "",
            title = api.title ?: "",
            shortTitle = api.shortTitle ?: "",
            parentEntity = api.parentEntity.map(metadata?.related?.moreSeries?.url),
            upNext = mapUpNext(api.upNext, metadata),
            formattedDuration = mapDurationString(api.duration),
            descriptor = api.descriptor,
        )
    }

    fun mapSingleFromUniversal(api: UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?): Episode {
        if (api == null) {
            return Episode.NONE
        }
        val entityType = EntityType.from(api.entityType, api.subType)
        val assetId = mgidMapper.map(entityType, api.mgid ?: "")

        // Links are mapped with the same entity type that produced the id, so both agree on how
        // the item is classified.
        return Episode(
            contentRating = api.contentRating.map(),
            description = api.description ?: "",
            fullDescription = api.fullDescription ?: "",
            duration = mapDurationMillis(api.duration),
            closingCreditsTime = api.closingCreditsTime?.milliseconds,
            entityType = api.entityType ?: "",
            episodeAiringOrder = api.episodeAiringOrder,
            episodeNumber = api.episodeNumber ?: -1,
            id = assetId,
            images = ImageMapper.map(api.images),
            isAuthRequired = api.authRequired ?: false,
            airDate = api.airDate.toDateModel(),
            publishDate = api.publishDate.toDateModel(),
            seasonNumber = api.seasonNumber ?: Season.SEASON_UNKNOWN_NUMBER,
            subTitle = api.subTitle ?: "",
            title = api.title ?: "",
            shortTitle = api.shortTitle ?: "",
            ribbon = Ribbon.forSeries(api.ribbon),
            parentEntity = api.parentEntity.map(),
            upNext = mapUpNext(api.upNext),
            formattedDuration = mapDurationString(api.duration),
            descriptor = api.descriptor,
            playhead = mapPlayhead(api.playhead),
            header = api.headerText ?: "",
            subheader = api.subheaderText ?: "",
            videoServiceUrl = api.videoServiceUrl,
            links = linksMapper.map(api.links, entityType)
        )
    }

    /**
     * Each up-next entry is mapped with the shared metadata. Unlike map, null entries are not
     * filtered out but become Episode.NONE, so the result keeps the API list's length. A null list
     * gives an empty list.
     */
    private fun mapUpNext(
        api: List<EpisodeEnvelopeAPI.EpisodeDataAPI.EpisodeAPI?>?,
        metadata: EpisodeEnvelopeAPI.MetadataAPI?
    ): List<Episode> {
        return api?.map { mapSingleEpisode(it, metadata) } ?: emptyList()
    }

    /**
     * Same rule as the other overload: null entries become Episode.NONE, and a null list gives an
     * empty list.
     */
    private fun mapUpNext(api: List<UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?>?): List<Episode> {
        return api?.map { mapSingleFromUniversal(it) } ?: emptyList()
    }
}
