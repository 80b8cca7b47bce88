/*
 * Dagger module for the view-model scope of the provider search. Its @ViewModelScope bindings give
 * one instance per component, so SearchMvpdViewModel and anything else injected in that component
 * share the same flag, flow delegate and error delegate.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.model.MvpdEntity
import com.ralleria.android.neutron.auth.ui.internal.error.NetworkErrorViewModelDelegateFactory
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.FromDeeplinkFlag
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.search.internal.entity.SearchQueryValidator
import com.ralleria.android.neutron.search.internal.usecase.LocalSearchUseCase
import com.ralleria.android.neutron.search.internal.viewmodel.LocalSearchGenericFlowViewModelDelegate
import com.quadafen.playplex.dagger.scope.ViewModelScope
import dagger.Module
import dagger.Provides

@Module
class SearchMvpdViewModelScopeModule(
    private val networkErrorViewModelDelegateFactory: NetworkErrorViewModelDelegateFactory
) {

    /**
     * Every consumer of FromDeeplinkFlag in this scope receives false.
     */
    @Provides
    @ViewModelScope
    fun provideFromDeeplinkFlag() = FromDeeplinkFlag(false)

    /**
     * Builds the generic local-search delegate with the MVPD-specific extension. It is typed to
     * MvpdEntity items and NetworkErrorModel errors, and it is the instance SearchMvpdViewModel
     * receives as `flowDelegate`.
     */
    @Provides
    @ViewModelScope
    fun provideLocalSearchMvpdFlowViewModelDelegate(
        localSearchUseCase: LocalSearchUseCase,
        flowDelegateExt: LocalSearchMvpdFlowViewModelDelegateExt,
        searchQueryValidator: SearchQueryValidator
    ): LocalSearchGenericFlowViewModelDelegate<MvpdEntity, Nothing?, NetworkErrorModel, SearchMvpdAdapterItem> = LocalSearchGenericFlowViewModelDelegate(
        localSearchUseCase = localSearchUseCase,
        searchQueryValidator = searchQueryValidator,
        extension = flowDelegateExt
    )

    /**
     * Delegates creation to the factory supplied through the module constructor; the scope keeps
     * that one result for the component's lifetime.
     */
    @Provides
    @ViewModelScope
    fun provideErrorModelViewModelDelegate(): ErrorViewModelDelegate = networkErrorViewModelDelegateFactory.create()
}
