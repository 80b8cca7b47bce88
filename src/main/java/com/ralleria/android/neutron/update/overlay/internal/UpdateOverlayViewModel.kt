/*
 * Builds the display state for an update overlay from one AppUpdate. The view model receives the
 * update at creation through its assisted factory and copies its texts and first image into
 * read-only properties for binding. It resolves a loader background once at construction. It
 * exposes a click handler that fires an event with no payload for the host to observe.
 */
package com.ralleria.android.neutron.update.overlay.internal

import androidx.lifecycle.ViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.sybenia.shared.android.databinding.BackgroundInfo
import com.sybenia.shared.android.databinding.BackgroundType
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.commons.utils.OptimizedDrawableResolver
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.update.overlay.R
import com.quadafen.playplex.domain.model.AppUpdate
import com.quadafen.playplex.domain.utils.firstImage

/**
 * The resolver comes from the Dagger graph, while the AppUpdate is passed in at runtime through
 * Factory.create.
 */
internal class UpdateOverlayViewModel @AssistedInject constructor(
    optimizedDrawableResolver: OptimizedDrawableResolver,
    @Assisted private val update: AppUpdate
) : ViewModel() {

    /**
     * The assisted factory is how callers obtain this view model, since the AppUpdate cannot be
     * taken from the graph.
     */
    @AssistedInject.Factory
    interface Factory : AssistedViewModelFactory {
        fun create(update: AppUpdate): UpdateOverlayViewModel
    }

    /**
     * Each text property reads its value once from the update at construction.
     */
    val titleText = update.title
    val descriptionText = update.description
    val secondaryTitleText = update.secondaryTitle
    val secondaryDescriptionText = update.secondaryDescription
    /**
     * Takes the first image of update.images through firstImage.
     */
    val posterUrl = update.images.firstImage()
    /**
     * Picks either the regular or the small loader background through the resolver and wraps the
     * chosen drawable as DRAWABLE background info.
     */
    val backgroundData = BackgroundInfo(
        optimizedDrawableResolver.chooseOptimizedDrawable(
            R.drawable.update_overlay_loader_background,
            R.drawable.update_overlay_loader_background_small
        ),
        BackgroundType.DRAWABLE
    )

    /**
     * The event carries no data, so observers only learn that the update was clicked.
     */
    val showUpdateEvent = SingleLiveEvent<Void>()

    /**
     * Presumably wired from the layout; it only signals showUpdateEvent and leaves the response to
     * the observer.
     */
    fun onUpdateClicked() {
        showUpdateEvent.call()
    }
}
