/*
 * Base for content tiles whose click handler comes from an Rx source. Binding subscribes to that
 * source and keeps the latest emitted handler, unbinding disposes the subscription, and a click
 * runs whatever handler is held. Construction preloads the launch sound that openContent later
 * plays.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.sybenia.playplex.databinding.recyclerview.ObservableItemViewModel
import com.sybenia.shared.android.glide.integrationapi.RoundedCorners
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemViewModel
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.utils.findImageWithAspectRatio
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

abstract class CoreTileViewModel<T : CoreModel>(
    private val audioPlayerHolder: AudioPlayerHolder
) : ObservableItemViewModel(), ContentBlockItemViewModel {

    abstract val contentDescriptionForDebug: String
    abstract val tileDescription: TileDescription
    abstract val images: List<Image>
    abstract val coreModel: T
    abstract val imageRoundedCorners: RoundedCorners
    /**
     * Reads images only when invoked, so a subclass's images, not yet set while this base
     * initialises, is never touched during construction.
     */
    val imageForAspectRatioProvider: (String) -> String? = { aspectRatio ->
        images.findImageWithAspectRatio(aspectRatio, FALLBACK_ASPECT_RATIO)?.url
    }
    protected val disposables = CompositeDisposable()
    /**
     * Null until the first emission after onBound, so earlier clicks do nothing.
     */
    private var onClickHandler: (() -> Unit)? = null

    init {
        audioPlayerHolder.preload(LAUNCH_CONTENT_SOUND)
    }

    /**
     * The default emits openContent once; subclasses may emit other handlers over time, each
     * replacing the last.
     */
    protected open fun onClickHandlerSource(): Observable<() -> Unit> = Observable.just(this::openContent)

    override fun onBound() {
        disposables += onClickHandlerSource().subscribe { onClickHandler = it }
    }

    override fun onUnBound() {
        disposables.clear()
    }

    fun onTileClicked() {
        onClickHandler?.invoke()
    }

    protected open fun openContent() {
        playLaunchContentSound()
    }

    private fun playLaunchContentSound() {
        audioPlayerHolder.play(LAUNCH_CONTENT_SOUND)
    }

}
