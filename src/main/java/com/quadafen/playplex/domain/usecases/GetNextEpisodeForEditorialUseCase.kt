/*
 * Finds the episode that follows a given one in an editorial series. One overload loads all
 * long-form content for the series and delegates to the other, which picks the neighbour within
 * the supplied list.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.listutils.nextTo
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.IGetNextEpisodeUseCase

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class GetNextEpisodeForEditorialUseCase @Inject constructor(
    private val getAllLongFormContent: GetAllLongFormContent,
    private val getEpisodeUseCase: GetEpisodeUseCase
) :
    IGetNextEpisodeUseCase {

    /**
     * The episode lookup only gates the step, and each emission is replaced by the supplied list.
     * An empty list, or no emission from the lookup, makes first() return Episode.NONE, and only
     * the first result is kept.
     */
    override fun execute(episode: Episode, seriesItem: SeriesItem, episodes: List<Episode>): Single<Episode> =
        getEpisodeUseCase.execute(episode.id)
            .flatMap { Observable.just(episodes) }
            .filter { it.isNotEmpty() }
            .map { it.nextTo(episode, seriesItem.sortOrder) }
            .first(Episode.NONE)

    /**
     * The fetched list is passed unchanged to the three-argument execute.
     */
    override fun execute(episode: Episode, seriesItem: SeriesItem): Single<Episode> =
        getAllLongFormContent.execute(seriesItem)
            .flatMap { episodes ->
                execute(episode, seriesItem, episodes)
            }
}
