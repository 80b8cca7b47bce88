/*
 * Chooses between two next-episode use cases for each series and forwards both execute overloads
 * to the chosen one. Editorial series go to the editorial variant and all others to the regular
 * one. The choice is made again on every call from seriesItem.isEditorial, so no state is kept
 * between calls.
 */
package com.quadafen.playplex.domain.usecases.internal

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.usecases.GetNextEpisodeForEditorialUseCase
import com.quadafen.playplex.domain.usecases.GetNextEpisodeUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetNextEpisodeUseCaseProvider
import com.quadafen.playplex.tv.modulesapi.domainusecases.IGetNextEpisodeUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetNextEpisodeUseCaseProviderImpl @Inject constructor(
    private val getNextEpisodeUseCase: GetNextEpisodeUseCase,
    private val getNextEpisodeForEditorialUseCase: GetNextEpisodeForEditorialUseCase
) : GetNextEpisodeUseCaseProvider {

    /**
     * Public, so callers can get the selected use case directly instead of going through execute.
     */
    fun forSeries(seriesItem: SeriesItem): IGetNextEpisodeUseCase {
        return if (seriesItem.isEditorial) {
            getNextEpisodeForEditorialUseCase
        } else {
            getNextEpisodeUseCase
        }
    }

    override fun execute(episode: Episode, seriesItem: SeriesItem): Single<Episode> {
        return forSeries(seriesItem).execute(episode, seriesItem)
    }

    override fun execute(
        episode: Episode,
        seriesItem: SeriesItem,
        episodes: List<Episode>
    ): Single<Episode> {
        return forSeries(seriesItem).execute(episode, seriesItem, episodes)
    }
}
