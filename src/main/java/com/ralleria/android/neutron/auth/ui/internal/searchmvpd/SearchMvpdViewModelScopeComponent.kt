/*
 * Declares a view-model-scoped Dagger subcomponent built from SearchMvpdViewModelScopeModule. A
 * parent that implements ParentComponent creates it with plus and a module instance. Unlike the
 * auth scope component, this interface is public.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import com.ralleria.android.neutron.commons.dagger.ViewModelScopeComponent
import com.quadafen.playplex.dagger.scope.ViewModelScope
import dagger.Subcomponent

/**
 * The view-model scope of the TV-provider search: one graph per SearchMvpdViewModelScopeHolder.
 */
@ViewModelScope
@Subcomponent(
    modules = [
        SearchMvpdViewModelScopeModule::class
    ]
)
interface SearchMvpdViewModelScopeComponent : ViewModelScopeComponent<SearchMvpdViewModelScopeHolder> {

    interface ParentComponent {
        fun plus(module: SearchMvpdViewModelScopeModule): SearchMvpdViewModelScopeComponent
    }
}
