/*
 * Like ParentEntityAPI, plus a publish date; every field is nullable.
 */
package com.quadafen.playplex.data.model

data class RelatedEntityAPI(
    val id: String? = null,
    val mgid: String? = null,
    val entityType: String? = null,
    val title: String? = null,
    val publishDate: UniversalDateAPI? = null
)
