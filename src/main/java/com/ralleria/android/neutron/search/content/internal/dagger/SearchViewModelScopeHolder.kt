/*
 * Holds the factories for the search screen's view models, filled by field injection, and builds
 * the component that supplies them. Its Factory derives a SearchViewModelScopeComponent from the
 * parent component by adding a new SearchViewModelScopeModule.
 */
package com.ralleria.android.neutron.search.content.internal.dagger

import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.ViewModelScopeHolder
import com.ralleria.android.neutron.search.content.internal.SearchScreenPageViewViewModel
import com.ralleria.android.neutron.search.content.internal.SearchViewModel
import javax.inject.Inject

class SearchViewModelScopeHolder : ViewModelScopeHolder() {

    /**
     * Both lateinit fields must be injected before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var searchViewModelFactory: ScopedViewModelFactory<SearchViewModel>

    @Inject
    lateinit var searchPageViewViewModelFactory: ScopedViewModelFactory<SearchScreenPageViewViewModel>

    class Factory @Inject constructor(
        private val parentComponent: SearchViewModelScopeComponent.ParentComponent
    ) : ViewModelScopeHolder.Factory<SearchViewModelScopeHolder, SearchViewModelScopeComponent>() {
        override fun createComponent(): SearchViewModelScopeComponent {
            return parentComponent.plus(SearchViewModelScopeModule())
        }
    }
}
