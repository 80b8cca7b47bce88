/*
 * Dagger subcomponent in ViewModelScope that is built from ContainerViewModelScopeModule and fills
 * a ContainerViewModelScopeHolder.
 */
package com.ralleria.android.neutron.contentblocks.integrationapi

import com.ralleria.android.neutron.commons.dagger.ViewModelScopeComponent
import com.ralleria.android.neutron.contentblocks.internal.dagger.ContainerViewModelScopeHolder
import com.ralleria.android.neutron.contentblocks.internal.dagger.ContainerViewModelScopeModule
import com.quadafen.playplex.dagger.scope.ViewModelScope
import dagger.Subcomponent

@ViewModelScope
@Subcomponent(
    modules = [
        ContainerViewModelScopeModule::class
    ]
)
interface ContainerViewModelScopeComponent : ViewModelScopeComponent<ContainerViewModelScopeHolder> {

    /**
     * A parent component exposes plus so a new subcomponent can be created for each holder;
     * ContainerViewModelScopeHolder.Factory calls it with a module that wraps the container
     * config.
     */
    interface ParentComponent {
        fun plus(module: ContainerViewModelScopeModule): ContainerViewModelScopeComponent
    }
}
