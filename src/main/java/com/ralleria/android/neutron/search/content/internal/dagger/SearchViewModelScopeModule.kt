/*
 * Dagger module that picks the search implementations for a view-model scope from flags in
 * AppConfiguration. The predictive flag picks the suggestion type. The search-service flag
 * switches both the suggestions delegate (full implementation or stub) and the results delegate
 * (remote paged search or a hand-built local chain). No provider is scoped, so Dagger runs each
 * one again whenever something depends on it.
 */
package com.ralleria.android.neutron.search.content.internal.dagger

import com.ralleria.android.neutron.modulesapi.search.CompletedSearchReportMapper
import com.ralleria.android.neutron.modulesapi.search.SearchReportMapper
import com.ralleria.android.neutron.search.content.internal.data.RemoteSearchItemsPagedListFactory
import com.ralleria.android.neutron.search.content.internal.data.SearchAdapterItemMapper
import com.ralleria.android.neutron.search.content.internal.reporting.SearchStateUpdater
import com.ralleria.android.neutron.search.content.internal.usecase.GetRecentSearchItemsUseCase
import com.ralleria.android.neutron.search.content.internal.viewmodel.LocalSearchContentFlowViewModelDelegateExt
import com.ralleria.android.neutron.search.content.internal.viewmodel.LocalSearchViewModelDelegate
import com.ralleria.android.neutron.search.content.internal.viewmodel.RemoteSearchViewModelDelegate
import com.ralleria.android.neutron.search.content.internal.viewmodel.SearchViewModelDelegate
import com.ralleria.android.neutron.search.content.internal.viewmodel.SuggestionsViewModelDelegateImpl
import com.ralleria.android.neutron.search.internal.domain.SuggestionTypeDetector
import com.ralleria.android.neutron.search.internal.entity.SearchQueryValidator
import com.ralleria.android.neutron.search.internal.usecase.GetPredictiveSearchItemsUseCase
import com.ralleria.android.neutron.search.internal.usecase.LocalSearchUseCase
import com.ralleria.android.neutron.search.internal.viewmodel.LocalSearchGenericFlowViewModelDelegate
import com.ralleria.android.neutron.search.internal.viewmodel.SuggestionsViewModelDelegate
import com.ralleria.android.neutron.search.internal.viewmodel.SuggestionsViewModelDelegateStub
import com.quadafen.playplex.domain.model.AppConfiguration
import dagger.Module
import dagger.Provides

@Module
class SearchViewModelScopeModule {

    /**
     * Binds the SearchReportMapper interface by returning the injected CompletedSearchReportMapper
     * unchanged.
     */
    @Provides
    fun provideSearchReportMapper(completedSearchReportMapper: CompletedSearchReportMapper) : SearchReportMapper {
        return completedSearchReportMapper
    }

    /**
     * Keyed on isSearchPredictiveServiceEnabled, separate from isSearchServiceEnabled below. In
     * this module the detector is passed only to SuggestionsViewModelDelegateImpl, so here it
     * matters only when the search service is on.
     */
    @Provides
    fun provideSuggestionTypeDetector(appConfiguration: AppConfiguration): SuggestionTypeDetector = when {
        appConfiguration.isSearchPredictiveServiceEnabled -> SuggestionTypeDetector.PredictiveSearchEnabled
        else -> SuggestionTypeDetector.PredictiveSearchDisabled
    }

    /**
     * Dagger resolves all four parameters before the body runs, so both use cases and the detector
     * are built even when the stub is returned.
     */
    @Provides
    fun provideSuggestionsViewModelDelegate(
        appConfiguration: AppConfiguration,
        predictiveSearchItemsUseCase: GetPredictiveSearchItemsUseCase,
        recentSearchItemsUseCase: GetRecentSearchItemsUseCase,
        suggestionTypeDetector: SuggestionTypeDetector
    ): SuggestionsViewModelDelegate = when {
        appConfiguration.isSearchServiceEnabled -> SuggestionsViewModelDelegateImpl(
            predictiveSearchItemsUseCase, recentSearchItemsUseCase, suggestionTypeDetector
        )
        else -> SuggestionsViewModelDelegateStub
    }

    /**
     * Switches on the same isSearchServiceEnabled flag as the suggestions provider, so suggestions
     * and results always use the same mode. localSearchUseCase and searchQueryValidator are used
     * only on the local branch, and remoteSearchItemsPagedListFactory only on the remote one.
     */
    @Provides
    fun provideSearchViewModelDelegate(
        appConfiguration: AppConfiguration,
        searchAdapterItemMapper: SearchAdapterItemMapper,
        remoteSearchItemsPagedListFactory: RemoteSearchItemsPagedListFactory,
        localSearchUseCase: LocalSearchUseCase,
        searchStateUpdater: SearchStateUpdater,
        searchQueryValidator: SearchQueryValidator
    ): SearchViewModelDelegate = when {
        appConfiguration.isSearchServiceEnabled -> RemoteSearchViewModelDelegate(
            remoteSearchItemsPagedListFactory, searchAdapterItemMapper, searchStateUpdater
        )
        else -> LocalSearchViewModelDelegate(
            searchStateUpdater,
            searchAdapterItemMapper,
            LocalSearchGenericFlowViewModelDelegate(
                localSearchUseCase,
                searchQueryValidator,
                LocalSearchContentFlowViewModelDelegateExt(
                    searchStateUpdater,
                    searchQueryValidator
                )
            )
        )
    }
}
