/*
 * Contract for finding an episode of the series' last season by its number, emitted as a Single.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SeriesItem
import io.reactivex.Single

interface GetEpisodeFromLastSeasonUseCase {
    fun execute(seriesItem: SeriesItem, episodeNumber: Int): Single<Episode>
}
