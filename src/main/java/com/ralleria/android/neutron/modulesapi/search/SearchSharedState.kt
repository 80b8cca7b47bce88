/*
 * The states form a closed set: idle, abandoned, completed and converted. Every data state carries
 * the search type, the feed type and the query. The enums' reportingName strings are what reports
 * send, not the constant names. One Publisher is shared by the search screen and the player:
 * onUpdate replaces the current state, and subscribers read that state from getObservable.
 */
package com.ralleria.android.neutron.modulesapi.search

import io.reactivex.Observable

/**
 * Where the user is in a search, shared between the search screen and the player so that the
 * player can report the search that led to a video.
 */
sealed class SearchSharedState {

    object IdleSearchState : SearchSharedState()

    /**
     * Thanks to the defaults, only the search and feed types are needed: the query starts empty
     * and every flag false, and progress can then be added with copy.
     */
    data class AbandonedSearchState(
        val searchType: SearchType,
        val feedType: FeedType,
        val searchQuery: String = "",
        val isInitiated: Boolean = false,
        val isTypeAheadUsed: Boolean = false,
        val isResultDisplayed: Boolean = false,
        val isSuccessful: Boolean = false
    ) : SearchSharedState()

    /**
     * Unlike the abandoned state, every field here is required, so a completed search must state
     * all its flags.
     */
    data class CompletedSearchState(
        val searchType: SearchType,
        val feedType: FeedType,
        val searchQuery: String,
        val isSuccessful: Boolean,
        val isTypeAheadUsed: Boolean,
        val isFirstPage: Boolean,
        val isResultDisplayed: Boolean
    ) : SearchSharedState()

    /**
     * The 1-based row and column of the result the user opened.
     */
    data class ConvertedSearchState(
        val searchType: SearchType,
        val feedType: FeedType,
        val searchQuery: String,
        val isTypeAheadUsed: Boolean,
        val feedPosition: Int,
        val feedColumn: Int
    ) : SearchSharedState() {
        /**
         * rowClicked and columnClicked only rename feedPosition and feedColumn. For example,
         * feedPosition 2 with feedColumn 3 gives row 2, column 3.
         */
        val rowClicked: Int
            get() = feedPosition
        val columnClicked: Int
            get() = feedColumn
    }

    /**
     * BASIC is the only search type, reported as basic.
     */
    enum class SearchType(val reportingName: String) {
        BASIC("basic")
    }

    /**
     * Where the results came from: the search service, or the content already on the device.
     */
    enum class FeedType(val reportingName: String) {
        API("api"),
        LOCAL("local")
    }

    /**
     * Takes each new state and hands out the latest one; reset goes back to no state.
     */
    interface Publisher {
        fun onUpdate(searchSharedState: SearchSharedState)
        fun getObservable(): Observable<SearchSharedState>
        fun reset()
    }
}
