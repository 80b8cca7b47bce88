/*
 * Adds showId and forwards seriesTitle to the parent, where it becomes showName.
 */
package com.quadafen.playplex.reporting.reports.base

abstract class SeriesContainingReport(
    val seriesTitle: String,
    val showId: String,
) : SeriesTitleContainingReport(seriesTitle)
