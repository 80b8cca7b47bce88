package com.quadafen.android.player.model

import java.io.Serializable

/**
 * Descriptive metadata of a single video item.
 */
data class VMNVideoItem(
    val mgid: String? = null,
    val title: String? = null,
    val reportingTitle: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val airDate: Long? = null,
    val franchise: String? = null,
    val videoServiceUrl: String? = null
) : Serializable
