/*
 * Declares a view-model-scoped Dagger subcomponent built from SearchViewModelScopeModule. A parent
 * component that implements ParentComponent creates one through plus, passing the module instance,
 * and each instance keeps its own @ViewModelScope objects.
 */
package com.ralleria.android.neutron.search.content.internal.dagger

import com.ralleria.android.neutron.commons.dagger.ViewModelScopeComponent
import com.quadafen.playplex.dagger.scope.ViewModelScope
import dagger.Subcomponent

/**
 * The view-model scope of the content search: one graph per SearchViewModelScopeHolder.
 */
@ViewModelScope
@Subcomponent(
    modules = [
        SearchViewModelScopeModule::class
    ]
)
interface SearchViewModelScopeComponent : ViewModelScopeComponent<SearchViewModelScopeHolder> {

    interface ParentComponent {
        fun plus(module: SearchViewModelScopeModule): SearchViewModelScopeComponent
    }
}
