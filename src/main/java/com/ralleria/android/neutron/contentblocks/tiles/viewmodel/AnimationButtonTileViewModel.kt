/*
 * Backs a tile for an animation button. Once the tile is bound, it watches the local repository
 * for the button whose id matches the placeholder's local id. It then publishes that button's
 * first image URL and a description to data binding. Opening the tile emits an animation
 * navigation event, but only once a button has arrived; until then only the base behaviour runs.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import androidx.databinding.Bindable
import com.sybenia.shared.android.glide.integrationapi.RoundedCorners
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventConsumer
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonLocalRepository
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent
import com.quadafen.playplex.databinding.delegates.bindable
import com.quadafen.playplex.domain.model.AnimationButton
import com.quadafen.playplex.domain.model.AnimationButtonPlaceholder
import com.quadafen.playplex.domain.model.Image
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class AnimationButtonTileViewModel(
    val navigationEventsConsumer: TileNavigationEventConsumer,
    override val contentDescriptionForDebug: String,
    override val coreModel: AnimationButtonPlaceholder,
    private val animationButtonLocalRepository: AnimationButtonLocalRepository,
    audioPlayerHolder: AudioPlayerHolder
) : CoreTileViewModel<AnimationButtonPlaceholder>(audioPlayerHolder) {
    /**
     * Stays null until the repository first emits; openContent reads it.
     */
    private var animationButton: AnimationButton? = null

    override val images: List<Image> = emptyList()

    @get:Bindable
    var imageUrl: String by bindable("")
        private set

    @get:Bindable
    var contentDescription: String by bindable(contentDescriptionForDebug)
        private set

    override val tileDescription = TileDescription(false)

    override val imageRoundedCorners: RoundedCorners = RoundedCorners.ALL

    override fun openContent() {
        super.openContent()
        animationButton?.let {
            navigationEventsConsumer.consume(TileNavigationEvent.Animation(it))
        }
    }

    override fun onBound() {
        super.onBound()
        // Reads on the io scheduler and delivers on the main thread, so the bindable updates
        // happen there; the subscription is kept in the inherited disposables.
        disposables += animationButtonLocalRepository.getAnimationButtonObservable(coreModel.localId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { animationButton ->
                this.animationButton = animationButton
                // A button with no images yields an empty URL.
                imageUrl = animationButton.images.firstOrNull()?.url ?: ""
                // For example, a debug description "Tile" and id 7 give "Tile 7".
                contentDescription = "$contentDescriptionForDebug ${animationButton.id}"
            }
    }
}
