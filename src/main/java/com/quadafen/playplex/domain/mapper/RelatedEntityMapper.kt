/*
 * Converts a nullable related-entity API model into a RelatedEntity, with missing strings becoming
 * empty.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.RelatedEntityAPI
import com.quadafen.playplex.domain.model.RelatedEntity

import javax.inject.Inject

class RelatedEntityMapper @Inject constructor() {

    fun map(relatedEntityAPI: RelatedEntityAPI?): RelatedEntity {
        // A missing publish date, or a date without a timestamp, maps to -1L.
        return RelatedEntity(
            relatedEntityAPI?.id ?: "",
            relatedEntityAPI?.mgid ?: "",
            relatedEntityAPI?.entityType ?: "",
            relatedEntityAPI?.title ?: "",
            relatedEntityAPI?.publishDate?.timestamp ?: -1L
        )
    }
}
