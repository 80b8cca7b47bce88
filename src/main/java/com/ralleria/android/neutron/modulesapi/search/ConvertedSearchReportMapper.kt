package com.ralleria.android.neutron.modulesapi.search

import com.quadafen.playplex.reporting.reports.SearchReport

interface ConvertedSearchReportMapper {
    fun mapToReport(searchSharedState: SearchSharedState): SearchReport?
}
