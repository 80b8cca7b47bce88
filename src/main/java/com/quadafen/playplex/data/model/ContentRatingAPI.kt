/*
 * The image lists allow null elements as well as a null list, so callers must skip null entries
 * when reading rating or descriptor images.
 */
package com.quadafen.playplex.data.model

/**
 * The ratings of an item. tvpg is the plain US TV rating, used when no rating has a name.
 */
data class ContentRatingAPI(
    val tvpg: String? = null,
    val ratings: List<RatingAPI>? = null
) {
    data class RatingAPI(
        val typeName: String? = null,
        val images: List<ImageAPI?>? = null,
        val descriptors: List<DescriptorAPI>? = null
    )

    data class DescriptorAPI(
        val images: List<ImageAPI?>? = null
    )
}
