/*
 * The abandoned, completed and converted mappers share this signature, and each is a separate
 * injectable type.
 */
package com.ralleria.android.neutron.modulesapi.search

import com.quadafen.playplex.reporting.reports.SearchReport

/**
 * Turns the search state into the report due for it, if any.
 */
interface SearchReportMapper {
    fun mapToReport(searchSharedState: SearchSharedState): SearchReport?
}
