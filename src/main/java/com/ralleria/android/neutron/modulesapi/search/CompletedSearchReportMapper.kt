package com.ralleria.android.neutron.modulesapi.search

import com.quadafen.playplex.reporting.reports.SearchReport

interface CompletedSearchReportMapper {
    fun mapToReport(searchSharedState: SearchSharedState): SearchReport?
}
