/*
 * Contract for finding the episode that follows a given one in a series. It can search freely or
 * only within a supplied list, and each overload emits its answer as a Single.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SeriesItem
import io.reactivex.Single

/**
 * Finds the episode to play after the given one.
 */
interface IGetNextEpisodeUseCase {
    fun execute(episode: Episode, seriesItem: SeriesItem): Single<Episode>

    /**
     * Looks only among the given episodes.
     */
    fun execute(episode: Episode, seriesItem: SeriesItem, episodes: List<Episode>): Single<Episode>
}
