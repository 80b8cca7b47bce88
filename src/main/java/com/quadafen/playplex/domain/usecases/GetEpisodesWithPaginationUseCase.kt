/*
 * Loads episodes from the repository using a URL built from the request parameters. The cached
 * configuration is awaited first, but its value is not used. The URL is the season's long-form
 * link with ordering and page parameters appended, and the repository's episode stream is then
 * returned.
 */
package com.quadafen.playplex.domain.usecases

import com.sybenia.shared.network.util.UrlFormatter
import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.domain.model.Episodes
import com.quadafen.playplex.domain.model.Season
import com.quadafen.playplex.utils.addPageNumberUrlParam
import com.quadafen.playplex.utils.addPageSizeUrlParam

import io.reactivex.Observable

import javax.inject.Inject

class GetEpisodesWithPaginationUseCase @Inject constructor(private val repository: Repository) : GetEpisodesUseCase {

    /**
     * The configuration Single must succeed before any URL is built, and an error there stops the
     * request.
     */
    override fun execute(param: Param): Observable<Episodes> =
        repository.getCachedConfiguration()
            .map { getBaseUrl(param.season) }
            .map { addParams(it, param) }
            .flatMapObservable { url -> repository.getEpisodes(url) }

    /**
     * A null season or a null link gives an empty base URL.
     */
    private fun getBaseUrl(season: Season?) = season?.longformLink ?: ""

    /**
     * The order parameter is appended first, then orderBy, then page number and page size.
     */
    private fun addParams(endPoint: String, item: Param) =
            UrlFormatter.appendOptionalParam(
                    UrlFormatter.appendOptionalParam(endPoint, "order", item.sortOrder?.orderType?.fieldName),
                    "orderBy", item.sortOrder?.orderField?.fieldName)
                .addPageNumberUrlParam(item.pageNumber)
                .addPageSizeUrlParam(item.pageSize)
}
