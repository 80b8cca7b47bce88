/*
 * Adds episodeTitle; seriesId is forwarded upward and stored as showId.
 */
package com.quadafen.playplex.reporting.reports.base

abstract class SeriesEpisodeContainingReport(
    val episodeTitle: String,
    seriesTitle: String,
    seriesId: String,
) : SeriesContainingReport(seriesTitle, seriesId)
