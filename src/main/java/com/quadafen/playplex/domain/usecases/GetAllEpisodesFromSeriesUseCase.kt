/*
 * Builds a map from each season of a series to its episodes. It first fetches the season list,
 * then walks it one season at a time: a season's episodes are requested only after the previous
 * season's have arrived, and the one-season maps are merged on the way back out of the recursion.
 * An error from any request fails the whole result.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.listutils.nextTo
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromSeasonUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeasonsForLongFormUseCase
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import javax.inject.Inject

class GetAllEpisodesFromSeriesUseCase @Inject constructor(
    private val getSeasonsForLongFormUseCase: GetSeasonsForLongFormUseCase,
    private val getEpisodesFromSeasonUseCase: GetEpisodesFromSeasonUseCase
) {
    fun execute(seriesItem: SeriesItem): Single<Map<Season, List<Episode>>> {
        // A null season link becomes an empty string, which is still passed to the seasons
        // request.
        val seasonsInitialUrl = seriesItem.seasonContentLinkUrl.orEmpty()
        return getSeasonsForLongFormUseCase.execute(seasonsInitialUrl)
            .flatMap { allSeasons ->
                if (allSeasons.isEmpty()) {
                    // No seasons means no episode requests at all.
                    Single.just(emptyMap())
                } else {
                    // The walk always starts at the first season in the list, whatever order the
                    // list is in.
                    loadEpisodesFromSeason(seriesItem, allSeasons, allSeasons[0])
                }
            }
    }

    private fun loadEpisodesFromSeason(
        seriesItem: SeriesItem,
        seasonList: List<Season>,
        season: Season
    ): Single<Map<Season, List<Episode>>> {
        // Recursive step: fetch this season, then hand its one-entry map to tryToLoadNextSeason,
        // which calls back here for the following season.
        return getEpisodesFromSeasonUseCase.execute(seriesItem, season.seasonNumber)
            .doAfterSuccess { logEpisodesReceived(seriesItem, season) }
            .flatMap { episodesFromSeason ->
                tryToLoadNextSeason(
                    seriesItem,
                    seasonList,
                    season,
                    previousResults = mapOf(season to episodesFromSeason)
                )
            }
    }

    private fun tryToLoadNextSeason(
        seriesItem: SeriesItem,
        seasonList: List<Season>,
        season: Season,
        previousResults: Map<Season, List<Episode>>
    ): Single<Map<Season, List<Episode>>> {

        // The chain ends when nextTo returns Season.NONE; for seasons A, B and C this gives
        // requests A, then B, then C, and one map holding all three.
        val next = seasonList.nextTo(season)
        return if (next != Season.NONE) {
            Single.zip(
                Single.just(previousResults),
                loadEpisodesFromSeason(seriesItem, seasonList, next),
                mergeFunction()
            )
        } else {
            Single.just(previousResults)
        }
    }

    private fun mergeFunction(): BiFunction<Map<Season, List<Episode>>, Map<Season, List<Episode>>, Map<Season, List<Episode>>> {
        return BiFunction { t1, t2 ->
            val map = HashMap<Season, List<Episode>>()
            map.putAll(t1)
            // t2 is put last, so if it has a key equal to one already in t1, the episode list from
            // t2 wins.
            map.putAll(t2)
            map
        }
    }

    private fun logEpisodesReceived(seriesItem: SeriesItem, season: Season) {
        Timber.tag(LOG_TAG).d("Fetched episodes from season ${season.seasonNumber} for ${seriesItem.title}")
    }

    private companion object {
        const val LOG_TAG = "GetAllEpisodesFromSeriesUseCase"
    }
}
