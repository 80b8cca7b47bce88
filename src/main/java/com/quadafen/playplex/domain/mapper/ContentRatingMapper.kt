/*
 * Converts an API content rating into the domain ContentRating, preferring structured rating data
 * over the tvpg string.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ContentRatingAPI
import com.quadafen.playplex.domain.model.ContentRating

/**
 * Only the first rating is checked; if it lacks a typeName, tvpg is used. Each descriptor
 * contributes its first non-null image url.
 */
fun ContentRatingAPI?.map(): ContentRating =
        this?.ratings?.firstOrNull().takeIf { it?.typeName != null }?.let { contentRatings ->
            ContentRating(
                    typeName = contentRatings.typeName!!,
                    imageUrl = contentRatings.images?.firstOrNull()?.url,
                    descriptorsImagesUrls = contentRatings.descriptors?.map { descriptors -> descriptors.images?.mapNotNull { it?.url }.orEmpty() }
                            .orEmpty()
                            .mapNotNull { it.firstOrNull() }
            )
        } ?: ContentRating(this?.tvpg.orEmpty())
