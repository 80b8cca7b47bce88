/*
 * Payload-free singleton event, distinct from OnProgress although it has the same shape.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

object OnProgressAd : VideoPlayerEvent()
