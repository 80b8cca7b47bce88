/*
 * Builds a navigator for a given activity and hands it the injected VideoItemCreator, so callers
 * can start the player from any activity.
 */
package com.ralleria.android.neutron.player.internal.navigation

import android.app.Activity

import com.ralleria.android.neutron.modulesapi.player.VideoNavigatorFactory
import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator

import javax.inject.Inject

class VideoNavigatorFactoryImpl @Inject constructor(
    private val videoItemCreator: VideoItemCreator
) : VideoNavigatorFactory {

    override fun create(activity: Activity) = VideoNavigatorImpl(videoItemCreator, activity)
}
