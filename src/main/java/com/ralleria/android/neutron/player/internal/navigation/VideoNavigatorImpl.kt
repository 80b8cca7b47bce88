/*
 * Starts VideoActivity from a given activity and wraps each request in one of the three Argument
 * variants that the player later resolves. Core models are converted to a VideoItem right away,
 * while series items and collections travel as they are and are resolved inside the player.
 */
package com.ralleria.android.neutron.player.internal.navigation

import android.app.Activity
import android.content.Intent

import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.player.VideoNavigator
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.player.model.VideoItemCreator
import com.ralleria.android.neutron.modulesapi.player.model.toVideoItem
import com.ralleria.android.neutron.player.VideoActivity
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel

class VideoNavigatorImpl(
    private val videoItemCreator: VideoItemCreator,
    private val activity: Activity
) : VideoNavigator {

    override fun showVideo(
        videoCoreModel: CoreModel,
        successfulSignIn: SuccessfulSignIn?,
        videoIntentCustomizer: (Intent) -> Unit
    ) {
        // The conversion happens here, on the calling thread, before the intent is built.
        showVideo(videoCoreModel.toVideoItem(videoItemCreator), successfulSignIn, videoIntentCustomizer)
    }

    override fun showVideo(
        videoItem: VideoItem,
        successfulSignIn: SuccessfulSignIn?,
        videoIntentCustomizer: (Intent) -> Unit
    ) {
        // The customizer runs on the finished intent, so it can add extras or flags on top of the
        // argument.
        activity.startActivity(
            VideoActivity.createIntent(activity, VideoActivity.Argument.VideoItemArgument(videoItem, successfulSignIn))
                .apply(videoIntentCustomizer)
        )
    }

    override fun showVideoCollection(videoItems: List<CoreModel>) {
        // Collections get no sign-in data and no customizer. An empty list passes here but fails
        // when the player takes its first element.
        activity.startActivity(VideoActivity.createIntent(activity, VideoActivity.Argument.CollectionArgument(videoItems)))
    }

    override fun showFirstEpisodeFromSeriesItem(
        seriesItem: SeriesItem,
        successfulSignIn: SuccessfulSignIn?,
        videoIntentCustomizer: (Intent) -> Unit
    ) {
        // The series is sent as it is, and the player looks up its first episode once it has
        // started.
        activity.startActivity(
            VideoActivity.createIntent(activity, VideoActivity.Argument.SeriesItemArgument(seriesItem, successfulSignIn))
                .apply(videoIntentCustomizer)
        )
    }
}
