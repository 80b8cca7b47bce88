/*
 * Nested immutable data classes describe one episode response: an envelope holding the episode
 * payload and its related metadata. Every property is nullable, so any part of the tree can be
 * absent and readers must null-check each step, e.g. data?.item?.title.
 */
package com.quadafen.playplex.data.model

data class EpisodeEnvelopeAPI(
    val data: EpisodeDataAPI?,
    val metadata: MetadataAPI?
) {
    data class EpisodeDataAPI(
        val item: EpisodeAPI?
    ) {
        /**
         * upNext reuses this same type, so each suggested episode carries the full episode shape
         * and may itself list further upNext entries.
         */
        data class EpisodeAPI(
            val id: String?,
            val mgid: String?,
            val episodeAiringOrder: Int?,
            val episodeNumber: Int?,
            val seasonNumber: Int?,
            val title: String?,
            val shortTitle: String?,
            val subTitle: String?,
            val description: String?,
            val fullDescription: String?,
            val entityType: String?,
            val subType: String?,
            val publishDate: UniversalDateAPI?,
            val airDate: UniversalDateAPI?,
            val url: String?,
            val authRequired: Boolean?,
            val images: List<ImageAPI>?,
            val duration: DurationAPI?,
            val contentRating: ContentRatingAPI?,
            val canonicalUrl: String?,
            val parentEntity: ParentEntityAPI?,
            val links: LinksAPI?,
            val upNext: List<EpisodeAPI>?,
            val descriptor: String?
        )
    }

    data class MetadataAPI(
        val related: RelatedAPI?
    ) {
        data class RelatedAPI(
            val moreSeries: MoreSeriesAPI?
        ) {
            /**
             * Only a url is kept for the more-series link.
             */
            data class MoreSeriesAPI(
                val url: String?
            )
        }
    }
}
