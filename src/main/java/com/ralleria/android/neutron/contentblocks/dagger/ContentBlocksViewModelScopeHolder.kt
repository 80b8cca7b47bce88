/*
 * Holds the dependency scope behind ContentBlocksViewModel. Its Factory builds a
 * ContentBlocksViewModelScopeComponent as a child of the parent component and seeds it with the
 * InitialContainerConfig. The holder then receives the scoped view model factory through field
 * injection.
 */
package com.ralleria.android.neutron.contentblocks.dagger

import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.ViewModelScopeHolder
import com.ralleria.android.neutron.contentblocks.ContentBlocksViewModel
import com.ralleria.android.neutron.contentblocks.integrationapi.ContentBlocksViewModelScopeComponent
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.quadafen.playplex.dagger.scope.FragmentScope

import javax.inject.Inject

class ContentBlocksViewModelScopeHolder : ViewModelScopeHolder() {

    /**
     * Filled in by injection from the created component; reading this lateinit field before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var contentBlocksViewModelFactory: ScopedViewModelFactory<ContentBlocksViewModel>

    @FragmentScope
    class Factory @Inject constructor(
        private val parentComponent: ContentBlocksViewModelScopeComponent.ParentComponent,
        private val initialContainerConfig: InitialContainerConfig
    ) : ViewModelScopeHolder.Factory<ContentBlocksViewModelScopeHolder, ContentBlocksViewModelScopeComponent>() {

        // The config is passed into the module constructor, so the child component sees the value
        // this fragment-scoped factory was injected with.
        override fun createComponent(): ContentBlocksViewModelScopeComponent {
            return parentComponent.plus(ContentBlocksViewModelScopeModule(initialContainerConfig))
        }
    }
}
