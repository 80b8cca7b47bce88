/*
 * Looks up one episode of a series by season number and episode number. It fetches the season's
 * episodes through GetEpisodesFromSeasonUseCase and picks one with findByAiringOrder.
 */
package com.quadafen.playplex.domain.usecases.internal

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.findByAiringOrder
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeByNumberUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromSeasonUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetEpisodeByNumberUseCaseImpl @Inject constructor(
    private val getEpisodesFromSeasonUseCase: GetEpisodesFromSeasonUseCase
) : GetEpisodeByNumberUseCase {

    override fun execute(seriesItem: SeriesItem, season: Season, episodeNumber: Int): Single<Episode> =
        execute(seriesItem, season.seasonNumber, episodeNumber)

    override fun execute(seriesItem: SeriesItem, seasonNumber: Int, episodeNumber: Int): Single<Episode> {
        val resultAiringOrder = getEpisodesFromSeasonUseCase.execute(seriesItem, seasonNumber)
            .filter {
                // An empty season completes the Maybe without a value, so findByAiringOrder is
                // never called on an empty list.
                !it.isEmpty()
            }
            .map { episodes ->
                episodes.findByAiringOrder(episodeNumber)
            }


        // Falls back to Episode.NONE when the season had no episodes; errors from upstream still
        // propagate.
        return resultAiringOrder.toSingle(Episode.NONE)
    }
}
