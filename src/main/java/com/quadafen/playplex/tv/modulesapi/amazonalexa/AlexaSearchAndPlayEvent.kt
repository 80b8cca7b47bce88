package com.quadafen.playplex.tv.modulesapi.amazonalexa

/**
 * Alexa Commands: Play, PlayFromBeginning, Watch
 *
 * @param seriesShortId Short id of the requested series
 * @param seriesTitle String representation of the series to search and launch
 * @param seasonNumber Optional season number
 * @param episodeNumber Optional episode number
 */
class AlexaSearchAndPlayEvent(
    val seriesShortId: String,
    val seriesTitle: String,
    val seasonNumber: Int = SEASON_EPISODE_NOT_SET,
    val episodeNumber: Int = SEASON_EPISODE_NOT_SET,
) : AlexaEvent() {

    /**
     * Callers test against this value rather than null, because the fields are non-null Ints.
     */
    companion object {
        // Season and episode are -1 if not set.
        const val SEASON_EPISODE_NOT_SET = -1
    }
}
