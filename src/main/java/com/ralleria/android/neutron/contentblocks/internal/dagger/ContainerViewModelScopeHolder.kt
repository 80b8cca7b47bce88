/*
 * Holds the ViewModel factory for a container screen and knows how to build the subcomponent that
 * supplies it.
 */
package com.ralleria.android.neutron.contentblocks.internal.dagger

import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.ViewModelScopeHolder
import com.ralleria.android.neutron.contentblocks.ContainerViewModel
import com.ralleria.android.neutron.contentblocks.integrationapi.ContainerViewModelScopeComponent
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import javax.inject.Inject

class ContainerViewModelScopeHolder : ViewModelScopeHolder() {
    /**
     * This field is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var contentBlocksViewModelFactory: ScopedViewModelFactory<ContainerViewModel>

    /**
     * The factory receives the parent component and the initial container config by injection.
     * createComponent wraps that config in a new ContainerViewModelScopeModule, so every object in
     * the new ViewModel scope can inject it.
     */
    class Factory @Inject constructor(
        private val parentComponent: ContainerViewModelScopeComponent.ParentComponent,
        private val initialContainerConfig: InitialContainerConfig
    ) : ViewModelScopeHolder.Factory<ContainerViewModelScopeHolder, ContainerViewModelScopeComponent>() {
        override fun createComponent(): ContainerViewModelScopeComponent =
            parentComponent.plus(ContainerViewModelScopeModule(initialContainerConfig))
    }
}
