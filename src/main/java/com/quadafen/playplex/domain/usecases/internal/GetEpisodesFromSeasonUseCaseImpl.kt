/*
 * Loads every episode of one season of a series as a single list. The Int overload resolves the
 * Season through the series' season link and the seasons use case, then hands it to the Season
 * overload. That overload starts the recursive page loader at page 1. Each page request carries
 * the series sort order, the season and the page number, is logged, and is joined with the lists
 * from all later pages. A lookup that finds nothing ends as an empty list rather than an error.
 */
package com.quadafen.playplex.domain.usecases.internal

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Episodes
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.findSeasonByNumberOrDefault
import com.quadafen.playplex.domain.usecases.GetEpisodesWithPaginationUseCase
import com.quadafen.playplex.domain.usecases.Param
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromSeasonUseCase
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeasonsForLongFormUseCase
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import javax.inject.Inject

class GetEpisodesFromSeasonUseCaseImpl @Inject constructor(
    private val getSeasonsForLongFormUseCase: GetSeasonsForLongFormUseCase,
    private val getEpisodesUseCase: GetEpisodesWithPaginationUseCase
) : GetEpisodesFromSeasonUseCase {

    override fun execute(seriesItem: SeriesItem, seasonNumber: Int): Single<List<Episode>> {
        // Each filter turns a miss into an empty Maybe, which toSingle maps to an empty list. A
        // miss is a blank season link, no seasons returned, or a lookup that yields Season.NONE.
        // Errors from the inner use cases are not caught here.
        return Single.fromCallable { getSeasonsEndpoint(seriesItem) }
            .filter { it.isNotBlank() }
            .flatMapSingleElement { getSeasonsForLongFormUseCase.execute(it) }
            .filter { it.isNotEmpty() }
            .map { it.findSeasonByNumberOrDefault(seasonNumber) }
            .filter { it != Season.NONE }
            .flatMap { execute(seriesItem, it) }
            .toSingle(emptyList())
    }

    override fun execute(seriesItem: SeriesItem, season: Season): Maybe<List<Episode>> {
        // singleOrError makes the Maybe fail unless the page chain emits exactly one merged list,
        // so an empty chain becomes an error, not an empty Maybe.
        return loadPages(seriesItem, season, 1)
            .singleOrError()
            .toMaybe()
    }

    // Recursively loads the following pages and merges them into a single list
    private fun loadPages(
        seriesItem: SeriesItem,
        season: Season,
        startPage: Int
    ): Observable<List<Episode>> {
        return Single.fromCallable { toParam(seriesItem, season, startPage) }
            .flatMapObservable { getEpisodesUseCase.execute(it) }
            .doOnNext { logPageReceived(seriesItem, season, startPage) }
            .concatMap { episodes ->
                if (hasNextPage(episodes)) {
                    // Pairs this page's list with the merged list of all later pages, so earlier
                    // pages come first. The recursion stops at the first page whose metadata
                    // reports no further items.
                    Observable.zip(
                        Observable.just(episodes.fullEpisodeList),
                        loadPages(seriesItem, season, episodes.nextPageNumber()),
                        BiFunction<List<Episode>, List<Episode>, List<Episode>> { previousResults, newResult ->
                            mutableListOf<Episode>().apply {
                                addAll(previousResults)
                                addAll(newResult)
                            }
                        }
                    )
                } else {
                    Observable.just(episodes.fullEpisodeList)
                }
            }
    }

    private fun getSeasonsEndpoint(seriesItem: SeriesItem): String {
        // A null links object or season link gives an empty string, which the Int execute filters
        // out as blank.
        return seriesItem.links?.season ?: ""
    }

    private fun toParam(seriesItem: SeriesItem, season: Season, pageNumber: Int) = Param(
        sortOrder = seriesItem.sortOrder,
        season = season,
        pageNumber = pageNumber
    )

    private fun hasNextPage(episodes: Episodes): Boolean {
        // True while the items covered so far are fewer than the total. For example, page 2 with
        // size 20 and 45 items gives 40 < 45, so page 3 is fetched; on page 3, 60 < 45 is false
        // and loading stops.
        return episodes.paginationMetadata.let { it.page * it.pageSize < it.totalItems }
    }

    private fun Episodes.nextPageNumber(): Int = paginationMetadata.page + 1

    private fun logPageReceived(seriesItem: SeriesItem, season: Season, pageNumber: Int) {
        val message = "Fetched page $pageNumber for ${seriesItem.title} " +
                "season ${season.seasonNumber}"
        Timber.tag(LOG_TAG).d(message)
    }

    private companion object {
        const val LOG_TAG = "GetEpisodesFromSeasonUseCase"
    }
}
