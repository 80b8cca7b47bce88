/*
 * Tells recent-search suggestions apart from predictive ones carrying the typed text.
 */
package com.ralleria.android.neutron.search.internal.domain

sealed class SuggestionQuery {

    object RecentSearchQuery : SuggestionQuery()

    class PredictiveSearchQuery(val value: String) : SuggestionQuery()
}
