/*
 * Builds view models for download row entries. Placeholders are made from an entity type and an
 * index. Real entries come from the shared tile factory, keyed by the game's id.
 */
package com.ralleria.android.neutron.contentblocks.tiles.downloads

import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.VideoGame
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemViewModel
import com.ralleria.android.neutron.contentblocks.tiles.TileViewModelFactoryImpl
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowPlaceholderViewModel
import javax.inject.Inject

class DownloadRowItemViewModelFactory @Inject constructor(
    private val tileViewModelFactory: TileViewModelFactoryImpl
) {
    fun createEmpty(
        type: EntityType,
        index: Int
    ): ContentBlockItemViewModel {
        return DownloadRowPlaceholderViewModel(
            type, index
        )
    }

    fun create(videoGame: VideoGame): ContentBlockItemViewModel {
        // The key is the game id plus a suffix, so id "abc" gives "abc-download_row_play_along".
        return tileViewModelFactory.create(
            videoGame,
            videoGame.id + "-" + "download_row_play_along",
            false
        )
    }
}
