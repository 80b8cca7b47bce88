/*
 * Routes the promoted overlay's play and dismiss events to the matching screen navigator, and
 * closes the dialog afterwards. observe subscribes the fragment to the view model's play-content
 * event and picks a navigator by the type of the chosen core model. It also subscribes to a
 * separate payload-free dismiss event that only closes the dialog. observe must be called with the
 * view model before any event is handled. onActivityResult passes activity results only to the PAV
 * navigator.
 */
package com.ralleria.android.neutron.promoted.overlay.internal

import android.content.Intent
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigator
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ItemInfo
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.toContainerType
import com.ralleria.android.neutron.modulesapi.game.GameNavigator
import com.ralleria.android.neutron.modulesapi.game.model.toGameItem
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator
import com.ralleria.android.neutron.modulesapi.pav.model.toPavItem
import com.ralleria.android.neutron.modulesapi.player.VideoNavigator
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame
import javax.inject.Inject

internal class PromotedOverlayNavigationController @Inject constructor(
    private val fragment: PromotedOverlayDialogFragment,
    private val videoNavigator: VideoNavigator,
    private val gameNavigator: GameNavigator,
    private val contentBlocksContainerNavigator: ContentBlocksContainerNavigator,
    private val pavNavigator: PavNavigator
) {

    fun observe(viewModel: PromotedOverlayViewModel) {
        // The factory is the PlayContentItem posted by the view model. Its path is read only in
        // the VideoGame branch, where it holds the item's local download directory or an empty
        // string.
        fragment.observe(viewModel.getPlayContentEvent()) { factory ->
            when (val coreModel = factory.coreModel) {
                is Episode,
                is Clip -> videoNavigator.showVideo(coreModel)
                is Game -> gameNavigator.showGame(coreModel.toGameItem())
                is SeriesItem -> {
                    val initialContainerConfig = coreModel.toInitialContainerConfig()
                    contentBlocksContainerNavigator.showContainer(initialContainerConfig)
                }
                is VideoGame -> pavNavigator.showPav(factory.path, coreModel.toPavItem())
            }
            // The when is used as a statement, so a core model of any other type matches no branch
            // and the dialog closes without navigating.
            fragment.dismiss()
        }
        // Fired by the view model's onCloseClicked with no value, so observeEmptyEvent is used
        // instead of observe.
        fragment.observeEmptyEvent(viewModel.getDismissEvent()) {
            fragment.dismiss()
        }
    }

    /**
     * Requires links to be non-null and to have a non-null screen. Otherwise the
     * NullPointerException is thrown before showContainer, and fragment.dismiss in the play
     * handler is never reached.
     */
    private fun SeriesItem.toInitialContainerConfig() = InitialContainerConfig(
        links?.screen ?: throw NullPointerException(),
        entityType.toContainerType(),
        ItemInfo(id, title, entityType)

    )

    /**
     * Only the PAV navigator receives activity results. The other navigators are not consulted.
     */
    fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        pavNavigator.onActivityResult(data, requestCode, resultCode)
    }
}
