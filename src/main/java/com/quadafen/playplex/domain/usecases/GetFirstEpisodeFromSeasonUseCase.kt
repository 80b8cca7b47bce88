/*
 * Chooses the episode a season starts from, respecting the series sort order, and falls back to
 * Episode.NONE.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromSeasonUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetFirstEpisodeFromSeasonUseCase @Inject constructor(val getEpisodesFromSeasonUseCase: GetEpisodesFromSeasonUseCase) {
    /**
     * An ascending series takes the first episode, and any other order takes the last; an empty
     * season yields Episode.NONE instead of an error.
     */
    fun execute(seriesItem: SeriesItem, seasonNumber: Int): Single<Episode> =
        getEpisodesFromSeasonUseCase.execute(seriesItem, seasonNumber)
            .filter { it.isNotEmpty() }
            .map { if (seriesItem.sortOrder.isAscending()) it.first() else it.last() }
            .toSingle(Episode.NONE)
}
