/*
 * Play, pause and stop commands, plus an isPlaying query.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

/**
 * Starts and stops playback of the player as a whole.
 */
interface VideoPlayerPlaybackController {
    fun play()

    fun pause()

    fun stop()

    fun isPlaying(): Boolean
}
