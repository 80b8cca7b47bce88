/*
 * Builds an episode together with its parent series, either from an episode mgid or from an
 * episode already in hand. The mgid path resolves the episode first and then joins the second
 * path. That path wraps the episode and looks up the series by the mgid of the episode's parent
 * entity, then zips both results into a Pair.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeriesUseCase

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

class GetEpisodeSeriesPairUseCase @Inject constructor(
    private val getEpisodeUseCase: GetEpisodeUseCase,
    private val getSeriesUseCase: GetSeriesUseCase
) {

    /**
     * The lookup must yield exactly one episode, because singleOrError turns an empty result into
     * an error before the series is fetched.
     */
    fun execute(episodeMgid: String): Single<Pair<Episode, SeriesItem>> {
        return getEpisodeUseCase.execute(episodeMgid)
            .singleOrError()
            .flatMap { execute(it) }
    }

    fun execute(episode: Episode): Single<Pair<Episode, SeriesItem>> {
        val episodeSingle: Single<Episode> = Single.just(episode)
        val seriesSingle: Single<SeriesItem> = getSeries(getSeriesMgid(episode))
        // The zip emits only when both succeed, so a failed or empty series lookup fails the whole
        // Pair.
        return Singles.zip(
            episodeSingle,
            seriesSingle
        )
    }

    private fun getSeries(seriesMgid: String): Single<SeriesItem> =
        getSeriesUseCase.execute(seriesMgid).singleOrError()

    /**
     * The episode's parent entity mgid serves as the series key.
     */
    private fun getSeriesMgid(episode: Episode): String = episode.parentEntity.mgid
}
