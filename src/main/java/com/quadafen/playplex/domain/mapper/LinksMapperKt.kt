/*
 * Chooses which link URL applies to a given entity type. Types with no rule give null.
 */
@file:JvmName("LinksMapperKt")

package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.LinksAPI
import com.quadafen.playplex.domain.model.EntityType

/**
 * Series, movie, event and category use the video link, and editorial uses the short-form link.
 * For example, EDITORIAL returns links.shortForm.
 */
fun getShortContentLinkUrl(entityType: EntityType, links: LinksAPI): String? {
    return when (entityType) {
        EntityType.SERIES,
        EntityType.MOVIE,
        EntityType.EVENT,
        EntityType.CATEGORY -> links.video

        EntityType.EDITORIAL -> links.shortForm

        else -> null
    }
}

/**
 * Editorial items use the collection link and series use the season link.
 */
fun getCollectionUrl(entityType: EntityType, linksAPI: LinksAPI): String? {
    return when (entityType) {
        EntityType.EDITORIAL -> linksAPI.collection
        EntityType.SERIES -> linksAPI.season
        else -> null
    }
}
