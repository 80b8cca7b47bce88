/*
 * Describes a live stream for display and playback; every field has a default, so Stream() is an
 * empty stream that requires authorization.
 */
package com.quadafen.playplex.domain.usecases.livetv

import com.quadafen.playplex.domain.model.Image

data class Stream(
        val title: String = "",
        val description: String = "",
        val schedule: EpgMetadata = EpgMetadata(),
        val videoMGID: String = "",
        val image: List<Image> = emptyList(),
        val authRestricted: Boolean = true,
        val authRequired: Boolean = true,
        val supportedMVPDs: List<String> = emptyList()
)
