/*
 * A base for deep-link reports that takes the campaign from the link's query string. It splits the
 * raw query into pairs and decodes the first campaign value as UTF-8.
 */
package com.quadafen.playplex.reporting.reports

import com.quadafen.playplex.reporting.Report
import java.net.URI
import java.net.URLDecoder

/**
 * A report about a deep link; the campaign is read from the link's "campaign" query parameter and is null
 * when the link is null, cannot be parsed or has no such parameter.
 */
abstract class DeeplinkCampaignBaseReport(deeplink: String?) : Report {

    /**
     * Computed once, at construction; a null link never reaches parsing.
     */
    val campaign: String? = deeplink?.let { campaignOf(it) }

    private fun campaignOf(deeplink: String): String? {
        // The URI constructor throws on a malformed link; any exception, like a link without a
        // query, ends in null.
        val query = try {
            URI(deeplink).rawQuery
        } catch (e: Exception) {
            null
        } ?: return null
        // Example: a query "a=1&campaign=spring%20sale" splits into [a, 1] and [campaign,
        // spring%20sale], and the second decodes to "spring sale". limit = 2 keeps any further '='
        // inside the value, a bare "campaign" has size 1 and is skipped, and the first match wins.
        return query.split('&')
            .map { it.split('=', limit = 2) }
            .firstOrNull { it[0] == QUERY_CAMPAIGN && it.size == 2 }
            ?.let { URLDecoder.decode(it[1], "UTF-8") }
    }

    private companion object {
        const val QUERY_CAMPAIGN = "campaign"
    }
}
