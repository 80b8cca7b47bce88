/*
 * Extension properties read display fields from any CoreModel, falling back to empty values or
 * defaults when the model lacks them. getMetadata joins the rating name, first genre and year into
 * one line.
 */
package com.quadafen.playplex.domain.model

import com.quadafen.playplex.main.model.CoreModel

const val METADATA_SEPARATOR = "  |  "

/**
 * Blank parts are dropped before joining: a blank rating and year with genre "Comedy" give just
 * "Comedy", while two non-blank parts come out as "Comedy  |  R".
 */
fun CoreModel.getMetadata() = sequenceOf(
        contentRating?.typeName.orEmpty(),
        genre,
        productionYear)
        .filter(String::isNotBlank)
        .joinToString(separator = METADATA_SEPARATOR)

/**
 * Models other than DetailsMetadata, Clip or Episode get a fresh Links().
 */
val CoreModel.links
    get() = when (this) {
        is DetailsMetadata -> links
        is Clip -> links
        is Episode -> links
        else -> Links()
    }

val CoreModel.brandImageUrl
    get() = if (this is DetailsMetadata) brandImageUrl else ""

/**
 * Only the first genre is used; an empty list gives "".
 */
val CoreModel.genre
    get() = if (this is DetailsMetadata) genres.firstOrNull() ?: "" else ""

val CoreModel.productionYear
    get() = if (this is DetailsMetadata) productionYear else ""

val CoreModel.entityType
    get() = when (this) {
        is SeriesItem -> entityType
        is Clip -> entityType
        else -> EntityType.UNDEFINED
    }

/**
 * The details shown in an item's metadata line and on its details page.
 */
interface DetailsMetadata {
    val productionYear: String
    val genres: List<String>
    val contentRating: ContentRating
    val brandImageUrl: String
    val links: Links?
}
