/*
 * Finds an episode by number in a series' last season. It resolves the season with
 * GetLastSeasonUseCase and then delegates to GetEpisodeByNumberUseCase.
 */
package com.quadafen.playplex.domain.usecases.internal

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.usecases.season.GetLastSeasonUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeByNumberUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeFromLastSeasonUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetEpisodeFromLastSeasonUseCaseImpl @Inject constructor(
    private val getLastSeasonUseCase: GetLastSeasonUseCase,
    private val getEpisodeByNumberUseCase: GetEpisodeByNumberUseCase
) : GetEpisodeFromLastSeasonUseCase {
    override fun execute(seriesItem: SeriesItem, episodeNumber: Int): Single<Episode> =
        getLastSeasonUseCase.execute(seriesItem).flatMap { season ->
            if (season == Season.NONE) {
                // When there is no last season, no episode lookup is made and Episode.NONE is
                // emitted, matching the empty-season result of GetEpisodeByNumberUseCase.
                Single.just(Episode.NONE)
            } else {
                // This uses the Season overload, which reads seasonNumber from the season.
                getEpisodeByNumberUseCase.execute(seriesItem, season, episodeNumber)
            }
        }
}
