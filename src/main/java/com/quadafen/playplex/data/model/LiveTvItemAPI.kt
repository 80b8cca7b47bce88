package com.quadafen.playplex.data.model

/**
 * One part of a live channel: the "video" entry (the stream) or the "tvschedule" entry.
 */
data class LiveTvItemAPI(
    val id: String? = null,
    val entityType: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val authRequired: Boolean? = null,
    val images: List<ImageAPI>? = null
)
