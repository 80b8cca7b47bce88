/*
 * Response model for one series. Every field is nullable with a null default, so keys the feed
 * leaves out stay null.
 */
package com.quadafen.playplex.data.model

/**
 * Answer of a series endpoint.
 */
data class SeriesEnvelopeAPI(
    val data: SeriesDataAPI? = null
) {
    data class SeriesDataAPI(
        val items: SeriesApi? = null
    ) {
        /**
         * items holds one SeriesApi object, reached as data.items.
         */
        data class SeriesApi(
            val id: String? = null,
            val title: String? = null,
            val description: String? = null,
            val entityType: String? = null,
            val images: List<ImageAPI>? = null,
            val links: LinksAPI? = null,
            val order: String? = null,
            val orderBy: String? = null
        )
    }
}
