/*
 * Builds a SearchReport from a CompletedSearchState. It returns null for any other state and for
 * successful later pages.
 */
package com.ralleria.android.neutron.search.content.internal.reporting.mappers

import com.ralleria.android.neutron.modulesapi.search.CompletedSearchReportMapper
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState.CompletedSearchState
import com.quadafen.playplex.reporting.reports.SearchReport

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompletedSearchReportMapperImpl @Inject constructor() : CompletedSearchReportMapper {

    override fun mapToReport(searchSharedState: SearchSharedState): SearchReport? =
        if (searchSharedState is CompletedSearchState) {
            // Only a first page or a failed load is reported. For example, a successful page 3
            // gives null, while a failed page 3 still gives a report.
            searchSharedState
                .takeIf { it.isFirstPage || !it.isSuccessful }
                ?.let(::toSearchReport)
        } else {
            null
        }

    /**
     * A completed search always counts as initiated and never as abandoned or clicked. Results
     * count as displayed exactly when the search succeeded.
     */
    private fun toSearchReport(state: CompletedSearchState) =
        SearchReport(
            state.searchType.reportingName,
            state.feedType.reportingName,
            state.searchQuery,
            isInitiated = true,
            isSuccessful = state.isSuccessful,
            isTypeAheadUsed = state.isTypeAheadUsed,
            isAbandoned = false,
            isResultDisplayed = state.isSuccessful,
            isResultClicked = false,
            itemPosition = null
        )
}
