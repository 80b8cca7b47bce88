/*
 * Converts a nullable ParentEntityAPI into a ParentEntity, defaulting its id, mgid, title and
 * longContentUrl to empty strings. It also turns a ParentEntity into a SeriesItem whose Links
 * carry the long-form URL.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ParentEntityAPI
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Links
import com.quadafen.playplex.domain.model.ParentEntity
import com.quadafen.playplex.domain.model.SeriesItem

/**
 * Maps [ParentEntityAPI] to [ParentEntity]
 */
fun ParentEntityAPI?.map(longContentUrl: String? = ""): ParentEntity {
    return ParentEntity(
        type = EntityType.from(this?.entityType),
        id = this?.id ?: "",
        mgid = this?.mgid ?: "",
        title = this?.title ?: "",
        longContentUrl = longContentUrl ?: ""
    )
}

fun ParentEntity.toSeriesItem(): SeriesItem {
    return SeriesItem(
        id = id,
        title = title,
        links = Links(
            longForm = longContentUrl
        )
    )
}
