/*
 * An asset of a video game, with nullable id, url and type.
 */
package com.quadafen.playplex.data.model

data class VideoGameAssetAPI(
    val id: String? = null,
    val url: String? = null,
    val type: String? = null
)
