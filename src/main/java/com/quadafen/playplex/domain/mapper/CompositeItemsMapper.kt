/*
 * Converts universal-items, single-item and series API envelopes into domain CoreModel values.
 * Each raw item's entity type picks an injected mapper (episode, clip, game, video game, animation
 * placeholder) or, for other types, a SeriesItem built here. Any mapper's NONE result becomes
 * CoreModel.EMPTY. List mapping first tags items with 1-based positions, then drops every EMPTY
 * result, so lists and promoted content only receive usable models. Sort order comes from each
 * item's order and orderBy fields.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.SeriesEnvelopeAPI
import com.quadafen.playplex.data.model.UniversalItemEnvelopeAPI
import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.model.AnimationButtonPlaceholder
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.EntityType.*
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.PromotedContent
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.SortOrder
import com.quadafen.playplex.domain.model.Timestamp
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.playplex.domain.sorting.OrderField
import com.quadafen.playplex.domain.sorting.OrderType
import com.quadafen.playplex.main.model.CoreModel

import javax.inject.Inject

/**
 * Holds no state of its own; the injected mappers handle links, videos, ribbons and the per-type
 * item conversions this class dispatches to.
 */
class CompositeItemsMapper @Inject constructor(
        private val videoMapper: VideoMapper,
        private val ribbonMapper: RibbonMapper,
        private val episodeMapper: EpisodeMapper,
        private val clipMapper: ClipMapper,
        private val gameMapper: GameMapper,
        private val videoGameMapper: VideoGameMapper,
        private val animationButtonPlaceholderMapper: AnimationButtonPlaceholderMapper,
        private val linksMapper: LinksMapper
) {

    /**
     * Map universal items endpoint data into a list of Core models
     */
    fun map(items: UniversalItemsEnvelopeAPI?): List<CoreModel> =
            items?.data?.items?.addItemsPosition()
                    ?.map { it.map() }
                    ?.filter { it != CoreModel.EMPTY }
                    ?: emptyList()

    /**
     * Map universal item endpoint data into Single Core model
     */
    fun mapSingle(item: UniversalItemEnvelopeAPI?) = item?.data?.item?.map() ?: CoreModel.EMPTY

    /**
     * Map promoted content universal items data into a Core promotedContent model.
     * 1st item of the list is taken for the further mapping
     */
    fun mapPromotedContent(items: UniversalItemsEnvelopeAPI?): PromotedContent {
        // A null envelope or missing data yields a default PromotedContent instead of null.
        val data = items?.data ?: return PromotedContent()
        // The item is the first result left after map() has filtered out EMPTY entries, so an
        // unmappable leading item is skipped; if nothing can be mapped, it falls back to
        // CoreModel.EMPTY.
        return PromotedContent(
                title = data.headerText.orEmpty(),
                description = data.subheaderText.orEmpty(),
                subDescription = data.copy.orEmpty(),
                images = ImageMapper.map(data.images),
                item = map(items).getOrNull(0) ?: CoreModel.EMPTY
        )
    }

    /**
     * Map series endpoint into a single SeriesItem CoreModel
     */
    fun mapSingleSeries(series: SeriesEnvelopeAPI?): SeriesItem {
        // Missing series data returns the SeriesItem.NONE sentinel rather than null.
        val items = series?.data?.items ?: return SeriesItem.NONE
        // Resolved once so that the links mapper and the resulting item use the same entity type.
        val entityType = EntityType.from(items.entityType)
        return SeriesItem(
                images = ImageMapper.map(items.images),
                links = linksMapper.map(items.links, entityType),
                sortOrder = items.toSortOrder(),
                entityType = entityType,
                id = items.id.orEmpty(),
                title = items.title.orEmpty(),
                description = items.description.orEmpty()
        )
    }

    /**
     * index becomes the SeriesItem position. mapSingle relies on the default 0, and list mapping
     * passes the 1-based position; other item kinds ignore it.
     */
    private fun UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?.map(index: Int = 0): CoreModel =
            if (this == null) CoreModel.EMPTY
            else {
                val entityType = EntityType.from(this.entityType)
                when (entityType) {
                    // UNDEFINED types map to EMPTY, which map() then filters out of lists.
                    UNDEFINED -> CoreModel.EMPTY
                    EPISODE -> toEpisode()
                    VIDEO,
                    MUSIC_VIDEO -> toClip()
                    GAME -> toGame()
                    PAV,
                    EBOOK -> toVideoGame()
                    ANIMATIONBUTTON -> toAnimationButtonPlaceholder()
                    else -> toSeriesItem(entityType, index) ?: CoreModel.EMPTY
                }
            }

    /**
     * A null wrapper or a null item yields EMPTY; otherwise the stored 1-based position is
     * forwarded as the index.
     */
    private fun UniversalPositionAwareItemAPI?.map(): CoreModel = this?.item?.map(position) ?: CoreModel.EMPTY

    /**
     * Absent text fields default to empty strings and authRequired defaults to false.
     * closingCreditsTime and videoServiceUrl stay null when they are missing. Returns null only
     * for a null receiver.
     */
    private fun UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?.toSeriesItem(entityType: EntityType, position: Int): SeriesItem? =
            this?.let {
                SeriesItem(
                        id = id.orEmpty(),
                        mgid = mgid.orEmpty(),
                        title = title.orEmpty(),
                        description = description.orEmpty(),
                        duration = mapDurationMillis(duration),
                        closingCreditsTime = closingCreditsTime?.milliseconds,
                        productionYear = productionYear.orEmpty(),
                        genres = genres.orEmpty(),
                        contentRating = contentRating.map(),
                        brandImageUrl = brandImageUrl.orEmpty(),
                        canonicalUrl = canonicalUrl.orEmpty(),
                        links = linksMapper.map(this.links, entityType),
                        entityType = entityType,
                        images = ImageMapper.map(images),
                        videos = videoMapper.map(videos),
                        ribbon = ribbonMapper.map(entityType, ribbon),
                        position = position,
                        sortOrder = this.toSortOrder(),
                        isAuthRequired = authRequired ?: false,
                        playhead = mapPlayhead(playhead),
                        startDateTime = Timestamp.fromUniversalDateAPI(startDateTime),
                        header = headerText.orEmpty(),
                        subheader = subheaderText.orEmpty(),
                        videoServiceUrl = videoServiceUrl
                )
            }

    /**
     * This converter and the four below turn each mapper's NONE sentinel into CoreModel.EMPTY.
     * Callers therefore test a single sentinel, and list mapping can drop it.
     */
    private fun UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?.toEpisode(): CoreModel = episodeMapper.mapSingleFromUniversal(this)
            .let { if (it == Episode.NONE) CoreModel.EMPTY else it }

    private fun UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?.toClip(): CoreModel = clipMapper.mapSingleFromUniversal(this)
            .let { if (it == Clip.NONE) CoreModel.EMPTY else it }

    private fun UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?.toGame(): CoreModel = gameMapper.mapSingleFromUniversal(this)
            .let { if (it == Game.NONE) CoreModel.EMPTY else it }

    private fun UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?.toVideoGame(): CoreModel = videoGameMapper.mapSingleFromUniversal(this)
            .let { if (it == VideoGame.NONE) CoreModel.EMPTY else it }

    private fun UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?.toAnimationButtonPlaceholder(): CoreModel = animationButtonPlaceholderMapper
            .mapSingleFromUniversal(this)
            .let { if (it == AnimationButtonPlaceholder.NONE) CoreModel.EMPTY else it }


    /**
     * A null item gets SortOrder.DEFAULT; otherwise the raw order and orderBy fields are parsed
     * into typed sort values.
     */
    private fun UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI?.toSortOrder(): SortOrder =
            if (this == null) SortOrder.DEFAULT
            else SortOrder(
                    orderType = OrderType.createFromField(this.order),
                    orderField = OrderField.createFromField(this.orderBy)
            )

    /**
     * Same parsing for series data; the receiver is non-null here because mapSingleSeries has
     * already returned early on missing items.
     */
    private fun SeriesEnvelopeAPI.SeriesDataAPI.SeriesApi.toSortOrder(): SortOrder =
            SortOrder(
                    orderType = OrderType.createFromField(this.order),
                    orderField = OrderField.createFromField(this.orderBy)
            )

    /**
     * Positions are 1-based: for items [a, b, c], a gets position 1, b gets 2 and c gets 3.
     */
    private fun List<UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI>.addItemsPosition(): List<UniversalPositionAwareItemAPI> =
            this.mapIndexed { index, item -> UniversalPositionAwareItemAPI(item, index.inc()) }

    /**
     * Pairs a universal item with its 1-based position in the list
     */
    class UniversalPositionAwareItemAPI(
            val item: UniversalItemsEnvelopeAPI.UniversalItemsDataAPI.UniversalItemAPI,
            val position: Int
    )

}
