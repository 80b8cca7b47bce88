/*
 * Event carrying one complete flag. As a plain class, its instances compare by identity.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

class ContentItemEnded(
    val complete: Boolean,
) : VideoPlayerEvent()
