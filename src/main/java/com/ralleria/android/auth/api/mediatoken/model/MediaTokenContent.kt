/*
 * Identifies content by id, with an optional title and rating that default to null.
 */
package com.ralleria.android.auth.api.mediatoken.model

data class MediaTokenContent(
    val id: String,
    val title: String? = null,
    val rating: String? = null
)
