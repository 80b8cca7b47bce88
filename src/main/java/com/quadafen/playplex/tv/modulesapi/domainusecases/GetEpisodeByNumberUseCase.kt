/*
 * Contract for looking up one episode of a series by its number. The season is given either as a
 * Season object or as its number, and each overload emits the matching episode as a Single.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import io.reactivex.Single

interface GetEpisodeByNumberUseCase {
    fun execute(seriesItem: SeriesItem, season: Season, episodeNumber: Int): Single<Episode>

    fun execute(seriesItem: SeriesItem, seasonNumber: Int, episodeNumber: Int): Single<Episode>
}
