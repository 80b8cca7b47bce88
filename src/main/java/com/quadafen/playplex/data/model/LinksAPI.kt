package com.quadafen.playplex.data.model

/**
 * The links of an item, each the URL of another feed. Which ones an item has depends on its type.
 */
data class LinksAPI(
    val video: String? = null,
    val episode: String? = null,
    val movie: String? = null,
    val playlist: String? = null,
    val shortForm: String? = null,
    val longForm: String? = null,
    val collection: String? = null,
    val season: String? = null,
    val similarContent: String? = null,
    val relatedItems: String? = null,
    val screen: String? = null
)
