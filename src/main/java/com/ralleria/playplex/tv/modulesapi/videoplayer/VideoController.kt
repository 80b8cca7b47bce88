/*
 * seekTo takes an absolute position and seekBy an offset, both in milliseconds.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

/**
 * Moves through the playing content: seeking within a video and skipping between videos.
 */
interface VideoController {
    fun seekTo(positionMs: Long)

    fun seekBy(offsetMs: Long)

    fun playNext()

    fun playPrevious()

    fun restart()
}
