/*
 * Turns a stream of typed search text into suggestion requests. With predictive search enabled,
 * short inputs ask for recent searches at once and longer ones ask for predictive results after a
 * pause. With it disabled, only the first input yields a single recent-search request.
 */
package com.ralleria.android.neutron.search.internal.domain

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

sealed class SuggestionTypeDetector {

    abstract fun detect(upstream: Observable<String>): Observable<SuggestionQuery>

    object PredictiveSearchEnabled : SuggestionTypeDetector() {
        override fun detect(upstream: Observable<String>): Observable<SuggestionQuery> {
            // Repeated short inputs are dropped before the debounce, so it only sees changes that
            // could alter the suggestions; each query left is then classified.
            return upstream
                .distinctUntilChanged(::distinctUntilSuggestionsChange)
                .debounce(::debounceOnlyPredictiveSearch)
                .map(::resolveSearchQueryType)
        }

        private fun debounceOnlyPredictiveSearch(query: String): Observable<String> {
            var debounced = Observable.just(query)
            // Queries of four or more characters wait 500 ms and are dropped if another query
            // arrives first. Shorter ones pass without waiting, so a three-character query is not
            // delayed yet still becomes predictive.
            if (query.length > 3) {
                debounced = debounced.delay(500L, TimeUnit.MILLISECONDS)
            }
            return debounced
        }

        // Two short queries are treated as equal, so recent searches are not re-emitted
        private fun distinctUntilSuggestionsChange(
            oldQuery: String,
            newQuery: String
        ): Boolean {
            return newQuery.length < 3 && oldQuery.length < 3
        }

        private fun resolveSearchQueryType(query: String): SuggestionQuery {
            return if (query.length >= 3) SuggestionQuery.PredictiveSearchQuery(query)
            else SuggestionQuery.RecentSearchQuery
        }
    }

    object PredictiveSearchDisabled : SuggestionTypeDetector() {
        override fun detect(upstream: Observable<String>): Observable<SuggestionQuery> {
            // Emits one recent-search request for the first input, then completes and ignores
            // later typing.
            return upstream
                .take(1)
                .map { SuggestionQuery.RecentSearchQuery }
        }
    }
}
