/*
 * Turns a shared search state into a SearchReport only when that state is an AbandonedSearchState.
 * Any other state yields null, so this mapper reacts to its own kind of state only.
 */
package com.ralleria.android.neutron.search.content.internal.reporting.mappers

import com.ralleria.android.neutron.modulesapi.search.AbandonedSearchReportMapper
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState.AbandonedSearchState
import com.quadafen.playplex.reporting.reports.SearchReport

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AbandonedSearchReportMapperImpl @Inject constructor() : AbandonedSearchReportMapper {

    override fun mapToReport(searchSharedState: SearchSharedState): SearchReport? =
        if (searchSharedState is AbandonedSearchState) {
            toSearchReport(searchSharedState)
        } else {
            null
        }

    /**
     * Initiation, success, type-ahead use and result display are copied from the state. The
     * abandoned flag is fixed to true, and no click or item position is ever reported.
     */
    private fun toSearchReport(state: AbandonedSearchState) =
        SearchReport(
            state.searchType.reportingName,
            state.feedType.reportingName,
            state.searchQuery,
            isInitiated = state.isInitiated,
            isSuccessful = state.isSuccessful,
            isTypeAheadUsed = state.isTypeAheadUsed,
            isAbandoned = true,
            isResultDisplayed = state.isResultDisplayed,
            isResultClicked = false,
            itemPosition = null
        )
}
