/*
 * Declares the view-model-scoped Dagger subcomponent built from VideoViewModelScopeModule; a
 * parent component implementing ParentComponent creates it through plus, supplying the module
 * instance.
 */
package com.ralleria.android.neutron.player.dagger

import com.ralleria.android.neutron.commons.dagger.ViewModelScopeComponent
import com.quadafen.playplex.dagger.scope.ViewModelScope

import dagger.Subcomponent

@ViewModelScope
@Subcomponent(modules = [VideoViewModelScopeModule::class])
interface VideoViewModelScopeComponent : ViewModelScopeComponent<VideoViewModelScopeHolder> {
    interface ParentComponent {
        fun plus(module: VideoViewModelScopeModule): VideoViewModelScopeComponent
    }
}
