/*
 * Finds the episode to play after a given one. The two-argument execute loads the current season's
 * episodes and asks the three-argument execute for the first up-next entry. If that entry is not
 * set, it falls back to the first episode of the next season.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromSeasonUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.IGetNextEpisodeUseCase
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetNextEpisodeUseCase @Inject constructor(
    private val getEpisodesFromSeasonUseCase: GetEpisodesFromSeasonUseCase,
    private val getFirstEpisodeFromSeasonUseCase: GetFirstEpisodeFromSeasonUseCase,
    private val getEpisodeUseCase: GetEpisodeUseCase) : IGetNextEpisodeUseCase {


    /**
     * Looks the episode up by its id and emits the first item of its upNext list; an empty list
     * yields Episode.NONE rather than an error.
     */
    override fun execute(episode: Episode, seriesItem: SeriesItem, episodes: List<Episode>): Single<Episode> {
        return getEpisodeUseCase
            .execute(episode.id)
                .map { it.upNext }
                .flatMap { Observable.fromIterable(it) }
                .first(Episode.NONE)
            }

    override fun execute(episode: Episode, seriesItem: SeriesItem): Single<Episode> {
        return getEpisodesFromSeasonUseCase
            .execute(seriesItem, episode.seasonNumber)
                .flatMap { episodes -> execute(episode,seriesItem, episodes) }
                .flatMap {
                    // For example, an episode in season 3 whose up-next result is not set leads to
                    // the first episode of season 4.
                    if(it.isSet())
                        Single.just(it)
                    else
                        getFirstEpisodeFromSeasonUseCase.execute(seriesItem, episode.seasonNumber+1)
                }
            }


}
