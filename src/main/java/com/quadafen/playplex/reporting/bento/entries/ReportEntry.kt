/*
 * Contract for a source of name-value pairs that are added to every report.
 */
package com.quadafen.playplex.reporting.bento.entries

import com.quadafen.playplex.reporting.bento.constants.ReportingNames

/**
 * Values added to every report, e.g. the app name and brand.
 */
interface ReportEntry {
    /**
     * Each pair is one reporting name and its string value.
     */
    val values: List<Pair<ReportingNames, String>>
}
