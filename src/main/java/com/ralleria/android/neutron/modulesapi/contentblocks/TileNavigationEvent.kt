/*
 * Sealed set of events a tile can emit, each wrapping the item to open, a download failure, or a
 * paywall request.
 */
package com.ralleria.android.neutron.modulesapi.contentblocks

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.game.model.GameItem
import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.quadafen.playplex.domain.model.AnimationButton
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel

sealed class TileNavigationEvent {
    data class Video(val data: CoreModel) : TileNavigationEvent()
    data class Game(val data: GameItem) : TileNavigationEvent()
    data class Series(val data: SeriesItem) : TileNavigationEvent()
    data class Pav(val data: PavItem, val path: String) : TileNavigationEvent()
    data class Animation(val data: AnimationButton) : TileNavigationEvent()
    /**
     * Carries the cause of a failed download instead of an item to open.
     */
    data class PavError(val downloadFailureCause: DownloadFailureCause): TileNavigationEvent()

    /**
     * Origin records which content kind triggered the paywall; data is optional and defaults to
     * null.
     */
    data class Paywall(val origin: Origin, val data: CoreModel? = null) : TileNavigationEvent() {
        enum class Origin {
            VIDEO,
            GAME,
            PAV,
            EBOOK
        }
    }
}
