/*
 * Holds the injected scoped factories for MvpdLoginViewModel and SearchMvpdViewModel. Its Factory
 * builds the scope component by adding a SearchMvpdViewModelScopeModule, which carries the network
 * error delegate factory, to the parent component. The lateinit fields stay unset until injection
 * runs, so reading them earlier throws.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import com.ralleria.android.neutron.auth.ui.internal.error.NetworkErrorViewModelDelegateFactory
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel
import com.ralleria.android.neutron.commons.viewmodel.ScopedViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.ViewModelScopeHolder
import javax.inject.Inject

class SearchMvpdViewModelScopeHolder : ViewModelScopeHolder() {

    @Inject
    lateinit var mvpdLoginViewModelFactory: ScopedViewModelFactory<MvpdLoginViewModel>

    @Inject
    lateinit var searchMvpdViewModelFactory: ScopedViewModelFactory<SearchMvpdViewModel>

    class Factory @Inject constructor(
        private val parentComponent: SearchMvpdViewModelScopeComponent.ParentComponent,
        private val networkErrorViewModelDelegateFactory: NetworkErrorViewModelDelegateFactory
    ) : ViewModelScopeHolder.Factory<SearchMvpdViewModelScopeHolder, SearchMvpdViewModelScopeComponent>() {

        // Each call creates a new module instance, but every module gets the same
        // `networkErrorViewModelDelegateFactory` held by this Factory.
        override fun createComponent(): SearchMvpdViewModelScopeComponent = parentComponent
            .plus(SearchMvpdViewModelScopeModule(networkErrorViewModelDelegateFactory))
    }
}
