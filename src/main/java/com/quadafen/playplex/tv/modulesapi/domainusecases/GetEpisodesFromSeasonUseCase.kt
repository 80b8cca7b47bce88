/*
 * Contract for listing the episodes of one season of a series. The season-number overload returns
 * a Single; the Season overload returns a Maybe, which may complete with no list at all.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import io.reactivex.Maybe
import io.reactivex.Single

interface GetEpisodesFromSeasonUseCase {
    fun execute(seriesItem: SeriesItem, seasonNumber: Int): Single<List<Episode>>

    fun execute(seriesItem: SeriesItem, season: Season): Maybe<List<Episode>>
}
