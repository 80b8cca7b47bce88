/*
 * Tile view model for a series container: it reuses the base tile's binding, click and sound
 * handling. It picks image corner rounding from the tile description, and on open it hands a
 * series navigation event to the injected consumer.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.sybenia.shared.android.glide.integrationapi.RoundedCorners
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventConsumer
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel

data class ContainerTileViewModel(
    val navigationEventConsumer: TileNavigationEventConsumer,
    override val contentDescriptionForDebug: String,
    override val images: List<Image>,
    override val coreModel: CoreModel,
    override val tileDescription: TileDescription,
    private val audioPlayerHolder: AudioPlayerHolder
) : CoreTileViewModel<CoreModel>(audioPlayerHolder) {

    /**
     * Computed once at construction from tileDescription.
     */
    override val imageRoundedCorners: RoundedCorners = tileDescription.toCornerTypeOnImages()

    override fun openContent() {
        super.openContent()
        // Calling super first plays the launch sound; coreModel must be a SeriesItem here, or the
        // cast throws.
        navigationEventConsumer.consume(TileNavigationEvent.Series(coreModel as SeriesItem))
    }
}
