/*
 * Factory contract that builds a controller around a supplied VideoPlaybackNavigator.
 */
package com.ralleria.android.neutron.modulesapi.chromecast

interface AuthResultVideoPlaybackNavigatorControllerFactory {
    fun create(videoPlaybackNavigator: VideoPlaybackNavigator): AuthResultVideoPlaybackNavigatorController
}
