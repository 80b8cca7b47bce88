/*
 * Event carrying one live flag. As a plain class, its equality is identity-based.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

class OnPlay(
    val live: Boolean,
) : VideoPlayerEvent()
