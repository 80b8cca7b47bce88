/*
 * Response model shared by list endpoints. data carries the page of items together with header
 * texts, copy and images, and metadata carries the paging. Every property is nullable and defaults
 * to null, so a key the feed omits becomes null instead of causing a failure. Mappers such as
 * AvatarMapper and PredictiveSearchMapper start from data?.items and treat null as an empty list.
 * The single-item envelope reuses the item type.
 */
package com.quadafen.playplex.data.model

/**
 * Answer of a list endpoint: a page of items of any type, with optional header texts and images
 * (used by promoted content), and the pagination metadata.
 */
data class UniversalItemsEnvelopeAPI(
    val data: UniversalItemsDataAPI? = null,
    val metadata: MetadataAPI? = null
) {
    /**
     * The mappers read items through orEmpty and then drop null entries, so a missing list or a
     * null element yields fewer domain objects, not an error. UniversalItemAPI nests itself
     * through upNext, a nullable list of nullable items, so a next-up chain is parsed with the
     * same shape. Its dates are UniversalDateAPI values in Unix seconds, and its durations are
     * DurationAPI values that FeedValuesMapper turns into milliseconds or text.
     */
    data class UniversalItemsDataAPI(
        val items: List<UniversalItemAPI>? = null,
        val headerText: String? = null,
        val subheaderText: String? = null,
        val copy: String? = null,
        val images: List<ImageAPI>? = null
    ) {
        /**
         * One item. Which fields are set depends on entityType (series, episode, video, game...).
         */
        data class UniversalItemAPI(
            val id: String? = null,
            val mgid: String? = null,
            val entityType: String? = null,
            val subType: String? = null,
            val title: String? = null,
            val shortTitle: String? = null,
            val subTitle: String? = null,
            val description: String? = null,
            val fullDescription: String? = null,
            val duration: DurationAPI? = null,
            val closingCreditsTime: DurationAPI? = null,
            val productionYear: String? = null,
            val genres: List<String>? = null,
            val contentRating: ContentRatingAPI? = null,
            val brandImageUrl: String? = null,
            val canonicalUrl: String? = null,
            val links: LinksAPI? = null,
            val images: List<ImageAPI>? = null,
            val videos: List<VideoAPI>? = null,
            val ribbon: RibbonAPI? = null,
            val order: String? = null,
            val orderBy: String? = null,
            val authRequired: Boolean? = null,
            val playhead: PlayheadAPI? = null,
            val startDateTime: UniversalDateAPI? = null,
            val airDate: UniversalDateAPI? = null,
            val publishDate: UniversalDateAPI? = null,
            val episodeAiringOrder: Int? = null,
            val episodeNumber: Int? = null,
            val seasonNumber: Int? = null,
            val parentEntity: ParentEntityAPI? = null,
            val relatedEntity: RelatedEntityAPI? = null,
            val upNext: List<UniversalItemAPI?>? = null,
            val descriptor: String? = null,
            val headerText: String? = null,
            val subheaderText: String? = null,
            val videoServiceUrl: String? = null,
            val gameUrl: String? = null,
            val assetsUrl: String? = null,
            val urlKey: String? = null
        )
    }
}
