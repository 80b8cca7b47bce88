/*
 * Payload-free singleton event, so each emission is the same shared instance.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

object OnProgress : VideoPlayerEvent()
