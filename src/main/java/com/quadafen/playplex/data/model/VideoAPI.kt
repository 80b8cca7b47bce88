/*
 * One video of an item: its id and its nullable images.
 */
package com.quadafen.playplex.data.model

data class VideoAPI(
    val id: String? = null,
    val images: List<ImageAPI>? = null
)
