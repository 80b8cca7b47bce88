/*
 * Bundles a Report with its PageInfo and abScreenName for a page view; externalProcessData is
 * optional and stays null unless it is passed in.
 */
package com.ralleria.android.neutron.modulesapi.bento

import com.ralleria.android.neutron.modulesapi.domain.ExternalProcessDomainData
import com.quadafen.playplex.reporting.Report
import com.quadafen.playplex.reporting.pageinfo.PageInfo

data class PageViewReport(
    val report: Report,
    val pageInfo: PageInfo,
    val abScreenName: String,
    val externalProcessData: ExternalProcessDomainData? = null
)
