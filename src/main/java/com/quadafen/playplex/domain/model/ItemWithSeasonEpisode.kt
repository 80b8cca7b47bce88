/*
 * Gives implementing items a season number and an episode number.
 */
package com.quadafen.playplex.domain.model

interface ItemWithSeasonEpisode {
    val seasonNumber: Int
    val episodeNumber: Int
}
