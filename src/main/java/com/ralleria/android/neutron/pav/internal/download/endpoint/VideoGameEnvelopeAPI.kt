/*
 * Holds the nested response body for a single video game: VideoGamePropertyRepository returns it,
 * and VideoGameMapper reads data.item to build the domain model.
 */
package com.ralleria.android.neutron.pav.internal.download.endpoint

import com.quadafen.playplex.data.model.ContentRatingAPI
import com.quadafen.playplex.data.model.ImageAPI
import com.quadafen.playplex.data.model.ParentEntityAPI

data class VideoGameEnvelopeAPI(
    val data: VideoGameDataAPI
) {
    data class VideoGameDataAPI(
        val item: VideoGameAPI
    ) {
        /**
         * Every property is nullable. VideoGameMapper.mapSingle replaces most nulls with an empty
         * string or false, but urlKey passes through still nullable.
         */
        data class VideoGameAPI(
            val id: String?,
            val mgid: String?,
            val urlKey: String?,
            val title: String?,
            val shortTitle: String?,
            val description: String?,
            val entityType: String?,
            val subType: String?,
            val url: String?,
            val authRequired: Boolean?,
            val authRestricted: Boolean?,
            val images: List<ImageAPI>?,
            val contentRating: ContentRatingAPI?,
            val canonicalUrl: String?,
            val parentEntity: ParentEntityAPI?,
            val assetsUrl: String?
        )
    }
}
