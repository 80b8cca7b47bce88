/*
 * Groups the collaborators of one player context behind getters: the event bus, player, media
 * controls wrapper, controllers and item creator. closePlayerContext ends that context.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

import com.ralleria.playplex.tv.modulesapi.mediacontrols.MediaControlsClientController

interface VideoPlayerManager {

    fun getVideoPlayerEventBus(): VideoPlayerEventBus
    fun getTvPlayer(): TvPlayer
    fun getMediaControlsPluginWrapper(): MediaControlsClientController
    fun getVideoController(): VideoController
    fun getVideoItemCreator(): TvVideoItemCreator
    fun getVideoPlayerPlaybackController(): VideoPlayerPlaybackController

    fun closePlayerContext()

}
