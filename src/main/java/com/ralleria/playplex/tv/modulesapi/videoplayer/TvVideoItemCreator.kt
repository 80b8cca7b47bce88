package com.ralleria.playplex.tv.modulesapi.videoplayer

/**
 * Responsible for creating VideoItem object with all needed info
 */
interface TvVideoItemCreator {
    /**
     * Creates an item for the given content values
     */
    fun create(playerContentValues: PlayerContentValues): TvVideoItem

    /**
     * Creates an item starting at the given playhead position
     */
    fun create(
        playerContentValues: PlayerContentValues,
        playHeadPosition: Long
    ): TvVideoItem

    /**
     * Creates an item for a stream with the given mgid
     */
    fun createForStream(
        mgid: String,
        authRequired: Boolean = false,
        isAvailable: Boolean = true
    ): TvVideoItem
}
