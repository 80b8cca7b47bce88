/*
 * Tracks one search's reporting state through idle, completed, abandoned and converted, and
 * publishes every accepted change. onCompleted always publishes. onAbandoned and onConverted
 * derive the next state from the current one and may leave it untouched. updateSearchState stores
 * the local copy right after publishing, so each transition builds on the last published state.
 */
package com.ralleria.android.neutron.search.content.internal.reporting

import com.ralleria.android.neutron.commons.HomeModel
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem
import javax.inject.Inject

class SearchStateUpdater @Inject constructor(
    private val searchSharedStatePublisher: SearchSharedState.Publisher
) {
    /**
     * This is the last state this instance published. It is kept apart from whatever the publisher
     * stores.
     */
    private var currentSearchState: SearchSharedState = SearchSharedState.IdleSearchState

    /**
     * Nothing is published when toAbandoned returns null, which happens after a conversion.
     */
    fun onAbandoned(searchType: SearchSharedState.SearchType, feedType: SearchSharedState.FeedType) {
        toAbandoned(currentSearchState, searchType, feedType)?.also {
            updateSearchState(it)
        }
    }

    /**
     * Replaces the current state whatever it was, so every completed search starts a fresh cycle.
     */
    fun onCompleted(
        searchType: SearchSharedState.SearchType,
        feedType: SearchSharedState.FeedType,
        searchQuery: String,
        isSuccessful: Boolean,
        isTypeAheadUsed: Boolean,
        isFirstPage: Boolean,
        isResultDisplayed: Boolean,
    ) {
        updateSearchState(
            SearchSharedState.CompletedSearchState(
                searchType,
                feedType,
                searchQuery,
                isSuccessful,
                isTypeAheadUsed,
                isFirstPage,
                isResultDisplayed
            )
        )
    }

    fun onConverted(items: List<SearchContentAdapterItem>?, homeModel: HomeModel, columnCount: Int) {
        if (items == null) return

        // Only content items are matched, and only by an equal HomeModel. With no match, nothing
        // is reported.
        val index = items.indexOfFirst { it is SearchContentAdapterItem.Content && it.homeModel == homeModel }

        if (index >= 0) {
            // Turns the zero-based index into one-based grid coordinates. For example, index 7
            // with 3 columns gives row 3, column 2.
            val row = (index / columnCount) + 1
            val column = (index % columnCount) + 1

            toConverted(currentSearchState, row, column)?.also { updateSearchState(it) }
        }
    }

    private fun updateSearchState(searchSharedState: SearchSharedState) {
        searchSharedStatePublisher.onUpdate(searchSharedState)
        currentSearchState = searchSharedState
    }

    private fun toAbandoned(
        currentState: SearchSharedState,
        searchType: SearchSharedState.SearchType,
        feedType: SearchSharedState.FeedType
    ): SearchSharedState? {
        // An abandoned state is republished unchanged, and a converted search never becomes
        // abandoned. Idle yields a state with only type and feed, while a completed search carries
        // over its query and flags.
        return when (currentState) {
            is SearchSharedState.AbandonedSearchState -> currentState

            is SearchSharedState.ConvertedSearchState -> null

            SearchSharedState.IdleSearchState -> SearchSharedState.AbandonedSearchState(searchType, feedType)

            is SearchSharedState.CompletedSearchState ->
                SearchSharedState.AbandonedSearchState(
                    searchType,
                    feedType,
                    currentState.searchQuery,
                    true,
                    currentState.isTypeAheadUsed,
                    currentState.isResultDisplayed,
                    currentState.isSuccessful
                )
        }
    }

    private fun toConverted(
        currentState: SearchSharedState,
        row: Int,
        column: Int
    ): SearchSharedState? {
        // Only a completed or already converted search becomes converted, keeping type, feed,
        // query and the typeahead flag with the new row and column. Idle and abandoned states give
        // null, so the click goes unreported.
        return when (currentState) {
            is SearchSharedState.ConvertedSearchState ->
                SearchSharedState.ConvertedSearchState(
                    currentState.searchType,
                    currentState.feedType,
                    currentState.searchQuery,
                    currentState.isTypeAheadUsed,
                    feedPosition = row,
                    feedColumn = column
                )

            SearchSharedState.IdleSearchState,
            is SearchSharedState.AbandonedSearchState -> null

            is SearchSharedState.CompletedSearchState ->
                SearchSharedState.ConvertedSearchState(
                    currentState.searchType,
                    currentState.feedType,
                    currentState.searchQuery,
                    currentState.isTypeAheadUsed,
                    feedPosition = row,
                    feedColumn = column
                )
        }
    }
}
