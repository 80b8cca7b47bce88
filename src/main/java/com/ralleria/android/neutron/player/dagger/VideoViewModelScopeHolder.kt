/*
 * Holds the view-model-scoped dependencies for the video page, and its Factory builds the scoped
 * subcomponent from the parent component and the related-state stream.
 */
package com.ralleria.android.neutron.player.dagger

import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.ViewModelScopeHolder
import com.ralleria.android.neutron.modulesapi.related.video.RelatedSharedState
import com.ralleria.android.neutron.player.VideoPageViewViewModel

import io.reactivex.Observable

import javax.inject.Inject

class VideoViewModelScopeHolder : ViewModelScopeHolder() {

    /**
     * Declared lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var videoPageViewViewModelFactory: ScopedViewModelFactory<VideoPageViewViewModel>

    class Factory
    @Inject
    constructor(
        private val parentComponent: VideoViewModelScopeComponent.ParentComponent,
        private val relatedSharedStateObservable: Observable<RelatedSharedState>
    ) : ViewModelScopeHolder.Factory<VideoViewModelScopeHolder, VideoViewModelScopeComponent>() {

        // Each call builds a new subcomponent, passing the same injected observable into a fresh
        // module.
        override fun createComponent(): VideoViewModelScopeComponent {
            return parentComponent.plus(
                VideoViewModelScopeModule(
                    relatedSharedStateObservable
                )
            )
        }
    }
}
