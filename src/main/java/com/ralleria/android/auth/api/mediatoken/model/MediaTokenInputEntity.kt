/*
 * Pairs a resource id with a MediaTokenContent as the media token input.
 */
package com.ralleria.android.auth.api.mediatoken.model

data class MediaTokenInputEntity(
    val resourceId: String,
    val content: MediaTokenContent
)
