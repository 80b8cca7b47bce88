/*
 * Mutable playback position; NONE is a shared instance with every field zero.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

data class Playhead(
        var segment: Int = 0,
        var relativeTimeInMs: Long = 0L,
        var absoluteTimeInMs: Long = 0L
) {
    companion object {
        @JvmField
        val NONE = Playhead()
    }
}
