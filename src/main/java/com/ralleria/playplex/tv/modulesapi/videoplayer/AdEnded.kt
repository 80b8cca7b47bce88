/*
 * Event carrying one completed flag. As a plain class, it compares by identity.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

class AdEnded(
    val completed: Boolean,
) : VideoPlayerEvent()
