/*
 * Dagger subcomponent in ViewModelScope that is built from ContentBlocksViewModelScopeModule and
 * fills a ContentBlocksViewModelScopeHolder.
 */
package com.ralleria.android.neutron.contentblocks.integrationapi

import com.ralleria.android.neutron.commons.dagger.ViewModelScopeComponent
import com.ralleria.android.neutron.contentblocks.dagger.ContentBlocksViewModelScopeHolder
import com.ralleria.android.neutron.contentblocks.dagger.ContentBlocksViewModelScopeModule
import com.quadafen.playplex.dagger.scope.ViewModelScope
import dagger.Subcomponent

@ViewModelScope
@Subcomponent(
    modules = [
        ContentBlocksViewModelScopeModule::class
    ]
)
interface ContentBlocksViewModelScopeComponent : ViewModelScopeComponent<ContentBlocksViewModelScopeHolder> {

    /**
     * A parent component implements plus, which creates one subcomponent for each module instance
     * it is given.
     */
    interface ParentComponent {
        fun plus(module: ContentBlocksViewModelScopeModule): ContentBlocksViewModelScopeComponent
    }
}
