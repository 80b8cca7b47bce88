/*
 * Tailors the generic local search flow for content items by reporting completed searches and
 * building adapter rows. onLocalSearchSuccess sends a BASIC, LOCAL, first-page completion event to
 * SearchStateUpdater. createAdapterItems turns filtered models into rows, falling back to every
 * item under a no-results header.
 */
package com.ralleria.android.neutron.search.content.internal.viewmodel

import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem
import com.ralleria.android.neutron.search.content.internal.reporting.SearchStateUpdater
import com.ralleria.android.neutron.search.internal.entity.SearchQueryValidator
import com.ralleria.android.neutron.search.internal.viewmodel.LocalSearchGenericFlowViewModelDelegate
import com.ralleria.android.neutron.search.internal.viewmodel.SearchGenericAllData
import com.quadafen.playplex.main.model.CoreModel

internal class LocalSearchContentFlowViewModelDelegateExt(
    private val searchStateUpdater: SearchStateUpdater,
    private val searchQueryValidator: SearchQueryValidator
) : LocalSearchGenericFlowViewModelDelegate.Extension<CoreModel, LocalSearchContentExtras, SearchContentAdapterItem> {

    /**
     * An empty query sends no completion event. Otherwise success needs both results and a query
     * that SearchQueryValidator accepts, while isResultDisplayed depends only on whether items is
     * non-empty.
     */
    override fun onLocalSearchSuccess(query: String, items: List<CoreModel>) {
        if (query.isNotEmpty()) {
            searchStateUpdater.onCompleted(
                searchType = SearchSharedState.SearchType.BASIC,
                feedType = SearchSharedState.FeedType.LOCAL,
                searchQuery = query,
                isSuccessful = isQuerySuccessful(items, query),
                isTypeAheadUsed = false,
                isFirstPage = true,
                isResultDisplayed = items.isNotEmpty()
            )
        }
    }

    /**
     * For example, a query matching none of 5 items yields 6 rows: the NoResults header followed
     * by all 5 mapped items.
     */
    override fun createAdapterItems(
        query: String,
        filteredItems: List<CoreModel>,
        allData: SearchGenericAllData<CoreModel, LocalSearchContentExtras>,
        mapper: (CoreModel) -> SearchContentAdapterItem): List<SearchContentAdapterItem> {
        val items = allData.items
        val searchModuleTitle = allData.extras.searchModuleTitle

        // Without matches, a no-results header is shown above all items
        return if (filteredItems.isEmpty()) {
            // The plus operator puts the header at index 0, ahead of the mapped items.
            SearchContentAdapterItem.NoResults(searchModuleTitle, query) + items.map(mapper)
        } else {
            filteredItems.map(mapper)
        }
    }

    /**
     * Both conditions must hold, so a valid query with no results still counts as unsuccessful.
     */
    private fun isQuerySuccessful(results: List<CoreModel>, query: String) =
        results.isNotEmpty() && searchQueryValidator.isValid(query)
}
