/*
 * Game tile built on TileWithAuthViewModel, which receives the audio player holder and playability
 * provider. As a data class, its equality and copy cover all constructor values. Corner rounding
 * is derived from tileDescription, and paywall events from this tile carry the GAME origin.
 * Opening runs the base behaviour first, then emits a Game navigation event.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.sybenia.shared.android.glide.integrationapi.RoundedCorners
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventConsumer
import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent
import com.ralleria.android.neutron.modulesapi.game.model.toGameItem
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.Image

data class GameTileViewModel(
    override val navigationEventsConsumer: TileNavigationEventConsumer,
    override val authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    override val contentDescriptionForDebug: String,
    override val images: List<Image>,
    override val coreModel: Game,
    override val tileDescription: TileDescription,
    private val audioPlayerHolder: AudioPlayerHolder,
    private val playabilityProvider: PlayabilityProvider,
) : TileWithAuthViewModel<Game>(audioPlayerHolder, playabilityProvider) {

    /**
     * Computed at construction, so a copy with another tileDescription gets its own corners.
     */
    override val imageRoundedCorners: RoundedCorners = tileDescription.toCornerTypeOnImages()
    override val origin: TileNavigationEvent.Paywall.Origin = TileNavigationEvent.Paywall.Origin.GAME

    override fun openContent() {
        // The base openContent runs before the Game navigation event is consumed.
        super.openContent()
        navigationEventsConsumer.consume(TileNavigationEvent.Game(coreModel.toGameItem()))
    }
}
