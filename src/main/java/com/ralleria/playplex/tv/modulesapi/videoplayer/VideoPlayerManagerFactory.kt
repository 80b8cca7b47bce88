package com.ralleria.playplex.tv.modulesapi.videoplayer

import android.app.Activity

interface VideoPlayerManagerFactory {

    /**
     * Creates manager for VideoPlayer given specific [activity] where the player will live.
     *
     * [videoType] -- specifies the type of the video the player is created for
     */
    fun create(activity: Activity, videoType: VideoType): VideoPlayerManager
}
