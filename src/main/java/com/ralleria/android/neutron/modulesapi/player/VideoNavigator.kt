/*
 * Three ways to open the player, starting from a core model, a video item or a series' first
 * episode. Each takes an optional sign-in and an intent customizer; the defaults come from
 * VideoNavigatorDefaultImpls1 to 3. Implementations cannot redeclare these defaults, because
 * Kotlin forbids default values on overriding functions, so calls through this interface always
 * use them.
 */
package com.ralleria.android.neutron.modulesapi.player

import android.content.Intent
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem

/**
 * Opens the player. The customizer may add extras to the player's intent before it starts.
 */
interface VideoNavigator {
    fun showVideo(
        videoCoreModel: CoreModel,
        successfulSignIn: SuccessfulSignIn? = null,
        videoIntentCustomizer: (Intent) -> Unit = VideoNavigatorDefaultImpls1.intentSetup
    )

    fun showVideo(
        videoItem: VideoItem,
        successfulSignIn: SuccessfulSignIn? = null,
        videoIntentCustomizer: (Intent) -> Unit = VideoNavigatorDefaultImpls2.intentSetup
    )

    /**
     * Takes a list of core models with no sign-in or customizer, unlike the other three calls.
     */
    fun showVideoCollection(videoItems: List<CoreModel>)

    fun showFirstEpisodeFromSeriesItem(
        seriesItem: SeriesItem,
        successfulSignIn: SuccessfulSignIn? = null,
        videoIntentCustomizer: (Intent) -> Unit = VideoNavigatorDefaultImpls3.intentSetup
    )
}
