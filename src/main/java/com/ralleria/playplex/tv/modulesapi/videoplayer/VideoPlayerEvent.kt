/*
 * Sealed root of player events, so when expressions over its subclasses can be exhaustive.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

sealed class VideoPlayerEvent
