/*
 * Loads a show's full episode list once through the paginated loader, keeps it in memory, and
 * serves season-filtered views of it.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Episodes
import com.quadafen.playplex.domain.model.Season

import io.reactivex.Observable

import javax.inject.Inject

class GetEpisodesWithNoPaginationUseCase @Inject constructor(
        private val getEpisodesUseCase: GetEpisodesWithPaginationUseCase) : GetEpisodesUseCase {

    /**
     * This is filled by the first emission and reused on every later call, so later params only
     * change the season filter, not the source.
     */
    var episodes: Episodes? = null
    override fun execute(param: Param): Observable<Episodes> {
        val newParam = param.copy(
                season = Season(
                        longformLink = param.episodeLink))
        // The fetch replaces the season with one whose longformLink is param.episodeLink, so the
        // request goes to the episode link rather than a season URL.
        return (episodes?.let { Observable.just(it) } ?: getEpisodesUseCase.execute(newParam))
            .doOnNext { episodes = it }
            .map { it.fullEpisodeList }
            .map { filterForSeason(it, param.season) }
            .map { Episodes(it) }
    }

    /**
     * A null or all-seasons season returns every episode; otherwise only matching season numbers
     * are kept.
     */
    private fun filterForSeason(items: List<Episode>, season: Season?) =
            if (season == null || season.isAllSeasons)
                items
            else
                items.filter { it.seasonNumber == season.seasonNumber }
}
