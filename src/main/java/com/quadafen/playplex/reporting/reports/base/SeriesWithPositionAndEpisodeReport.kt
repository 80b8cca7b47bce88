/*
 * Adds a numeric seriesPosition to episode reports; showPosition converts it to text on every
 * read, so 3 gives "3".
 */
package com.quadafen.playplex.reporting.reports.base

abstract class SeriesWithPositionAndEpisodeReport(
    episodeTitle: String,
    val seriesPosition: Int,
    seriesTitle: String,
    seriesId: String,
) : SeriesEpisodeContainingReport(episodeTitle, seriesTitle, seriesId) {
    val showPosition: String
        get() = seriesPosition.toString()
}
