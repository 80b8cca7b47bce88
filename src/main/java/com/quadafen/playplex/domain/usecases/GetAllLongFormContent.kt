/*
 * Collects every long-form episode of a series into one list by requesting numbered pages from
 * page 1 upward until the pagination metadata says nothing is left. Each page is fetched only
 * after the previous page arrives, and lists are joined with earlier pages first. Series without
 * long content get an empty list and no request.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Episodes
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.domain.model.SeriesItem
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class GetAllLongFormContent @Inject constructor(
    private val getEpisodesUseCase: GetEpisodesWithPaginationUseCase
) {
    fun execute(seriesItem: SeriesItem): Single<List<Episode>> {
        return if (seriesItem.hasLongContent) {
            // singleOrError needs the page chain to emit exactly one list; if the episodes source
            // emits none or several, the result is an error.
            loadPages(seriesItem, startPage = 1).singleOrError()
        } else {
            Single.just(emptyList())
        }
    }

    private fun loadPages(seriesItem: SeriesItem, startPage: Int): Observable<List<Episode>> {
        return Single.fromCallable { seriesItem.toParam(startPage) }
            .flatMapObservable { param -> getEpisodesUseCase.execute(param) }
            .concatMap { episodes ->
                if (episodes.hasNextPage()) {
                    // Pairs this page's episodes with the rest of the chain, so page N's list is
                    // followed by everything from page N+1 onward.
                    Observable.zip(
                        Observable.just(episodes.fullEpisodeList),
                        loadPages(seriesItem, startPage = episodes.nextPageNumber()),
                        BiFunction { previousResults, newResult ->
                            mutableListOf<Episode>().also {
                                it.addAll(previousResults)
                                it.addAll(newResult)
                            }
                        }
                    )
                } else {
                    Observable.just(episodes.fullEpisodeList)
                }
            }
    }

    private fun SeriesItem.toParam(pageNumber: Int): Param {
        return Param(
            sortOrder = sortOrder,
            season = Season(
                Season.ALL_SEASON_NUMBER,
                "",
                longContentLinkUrl
            ), //set to "all seasons" because it's long-form content
            pageNumber = pageNumber,
            episodeLink = this.longContentLinkUrl
        )
    }

    private fun Episodes.hasNextPage(): Boolean {
        // Example: page 2 of size 20 with 45 items gives 40 < 45, so page 3 is loaded; page 3
        // gives 60, which is not below 45, so the chain stops.
        return paginationMetadata.page * paginationMetadata.pageSize < paginationMetadata.totalItems
    }

    private fun Episodes.nextPageNumber(): Int {
        return paginationMetadata.page + 1
    }
}
