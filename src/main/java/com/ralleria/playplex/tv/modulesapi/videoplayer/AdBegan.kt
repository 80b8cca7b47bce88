/*
 * Payload-free singleton event, so every occurrence is one shared instance.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

object AdBegan : VideoPlayerEvent()
