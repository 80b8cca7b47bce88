/*
 * Maps a ConvertedSearchState into a SearchReport that marks a result as clicked, and returns null
 * for every other state.
 */
package com.ralleria.android.neutron.search.content.internal.reporting.mappers

import com.ralleria.android.neutron.modulesapi.search.ConvertedSearchReportMapper
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState.ConvertedSearchState
import com.quadafen.playplex.reporting.reports.SearchReport

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConvertedSearchReportMapperImpl @Inject constructor() : ConvertedSearchReportMapper {

    override fun mapToReport(searchSharedState: SearchSharedState): SearchReport? =
        if (searchSharedState is ConvertedSearchState) {
            toSearchReport(searchSharedState)
        } else {
            null
        }

    /**
     * Every flag except type-ahead use is fixed here. The clicked position is encoded as text: for
     * example, rowClicked 2 and columnClicked 5 give "row2-item5".
     */
    private fun toSearchReport(state: ConvertedSearchState) =
        SearchReport(
            state.searchType.reportingName,
            state.feedType.reportingName,
            state.searchQuery,
            isInitiated = true,
            isSuccessful = true,
            isTypeAheadUsed = state.isTypeAheadUsed,
            isAbandoned = false,
            isResultDisplayed = true,
            isResultClicked = true,
            itemPosition = "row${state.rowClicked}-item${state.columnClicked}"
        )
}
