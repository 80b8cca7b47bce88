/*
 * Backs a data-bound video tile: it shows the video's formatted duration, shows a free banner
 * depending on the latest auth state, and sends a video navigation event when the content is
 * opened. The banner is recomputed from an auth-state stream subscribed in onBound, and the
 * subscription is kept in the inherited disposables.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import androidx.databinding.Bindable
import com.sybenia.shared.android.glide.integrationapi.RoundedCorners
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.commons.ui.DurationFormatter
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventConsumer
import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent
import com.quadafen.playplex.databinding.delegates.bindable
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.rxkotlin.plusAssign

data class VideoTileViewModel(
    override val navigationEventsConsumer: TileNavigationEventConsumer,
    override val authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    override val contentDescriptionForDebug: String,
    override val images: List<Image>,
    override val coreModel: CoreModel,
    override val tileDescription: TileDescription,
    private val durationMs: Long = 0,
    private val audioPlayerHolder: AudioPlayerHolder,
    private val playabilityProvider: PlayabilityProvider
) : TileWithAuthViewModel<CoreModel>(audioPlayerHolder, playabilityProvider) {
    /**
     * A lambda, so the label is formatted each time it is invoked rather than once at
     * construction.
     */
    val formattedDurationProvider = { DurationFormatter.formatToTimeLabelWithColon(durationMs) }
    /**
     * Fixed at construction, so the default of 0 keeps the duration hidden.
     */
    val isDurationVisible: Boolean = durationMs > 0
    override val imageRoundedCorners: RoundedCorners = tileDescription.toCornerTypeOnImages()

    /**
     * Stays false until the first auth-state emission arrives after onBound.
     */
    @get:Bindable
    var freeBannerVisible: Boolean by bindable(false)

    override val origin: TileNavigationEvent.Paywall.Origin = TileNavigationEvent.Paywall.Origin.VIDEO

    override fun onBound() {
        super.onBound()
        // Each emission reruns the banner check, so the banner tracks later auth changes.
        disposables += authCheckInfoSharedStatePublisher.latestAuthCheckInfoObservable
            .subscribe { authCheckInfo -> updateTileAccordingToAuthState(authCheckInfo) }
    }

    override fun openContent() {
        super.openContent()
        navigationEventsConsumer.consume(TileNavigationEvent.Video(coreModel))
    }

    private fun updateTileAccordingToAuthState(authCheckInfo: AuthCheckInfo) {
        displayFreeBannerIfNotAuthorizedAndAuthNotRequired(authCheckInfo)
    }

    private fun displayFreeBannerIfNotAuthorizedAndAuthNotRequired(authCheckInfo: AuthCheckInfo) {
        // For example, Unauthorized with no auth needed for playback gives true; any other auth
        // state hides the banner.
        freeBannerVisible = authCheckInfo.isUnauthorized() && !needsAuthForPlayback()
    }

    private fun AuthCheckInfo.isUnauthorized() = this is AuthCheckInfo.Unauthorized
}
