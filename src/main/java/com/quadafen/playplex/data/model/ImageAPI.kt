/*
 * Describes an image where every field is nullable, so absent values stay null.
 */
package com.quadafen.playplex.data.model

data class ImageAPI(
    val id: String?,
    val url: String?,
    val imageUsageType: String?,
    val aspectRatio: String?,
    val width: Int?,
    val height: Int?,
    val resizable: Boolean?
)
