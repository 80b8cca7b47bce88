/*
 * Runs a remote content search. The query is first recorded as a recent search, then a search URL
 * is built from the configured template and passed to StaticEndpointRepository to fetch a
 * UniversalItemsFeed. URL building fills the query and filter placeholders, and it either fills or
 * appends the page number and page size.
 */
package com.ralleria.android.neutron.search.content.internal.usecase

import com.sybenia.shared.network.util.UrlFormatter
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.UniversalItemsFeed
import com.quadafen.playplex.utils.toUrlEncode

import io.reactivex.Single

import javax.inject.Inject

class RemoteSearchUseCase @Inject constructor(
    private val addRecentSearchUseCase: AddRecentSearchUseCase,
    private val repository: StaticEndpointRepository,
    private val appConfiguration: AppConfiguration
) {

    /**
     * andThen starts the fetch only after the recent-search save completes, so a failed save fails
     * the search too. The service URL is read when execute is called, not at subscription.
     */
    fun execute(query: String, pageSize: Int, pageNumber: Int = 1): Single<UniversalItemsFeed> =
        addRecentSearchUseCase.execute(query)
            .andThen(doRemoteSearch(query, pageSize, pageNumber))

    private fun doRemoteSearch(query: String, pageSize: Int, pageNumber: Int = 1): Single<UniversalItemsFeed> =
        Single.just(appConfiguration.searchServiceUrl)
            .map { getSearchUrlWithParams(it, query, pageNumber, pageSize) }
            .flatMap { repository.getUniversalItemsFeed(it) }

    /**
     * The types placeholder is always emptied. For example, the template
     * "q={searchTerm}&types={types}&page={page}" with page 2 and size 20 becomes
     * "q=<query>&types=&page=2". Because no {pageSize} placeholder exists, pageSize 20 is then
     * handed to UrlFormatter.
     */
    private fun getSearchUrlWithParams(baseSearchUrl: String, query: String, pageNumber: Int, pageSize: Int): String =
        baseSearchUrl
            .replace(QUERY_PLACEHOLDER, getSanitizedQuery(query))
            .replace(FILTER_PLACEHOLDER, "")
            .addPageNumber(pageNumber)
            .addPageSize(pageSize)

    /**
     * Any '+' in the encoded query becomes %20, so a space that the encoder renders as '+' reaches
     * the server as %20.
     */
    private fun getSanitizedQuery(query: String) =
        query.toUrlEncode().replace("+", "%20")

    private fun String.addPageNumber(pageNumber: Int): String =
        if (this.contains(PAGE_NUMBER_PLACEHOLDER)) {
            this.replace(PAGE_NUMBER_PLACEHOLDER, pageNumber.toString())
        } else {
            UrlFormatter.appendOptionalParam(this, PAGE_NUMBER_PARAM, pageNumber)
        }

    private fun String.addPageSize(pageSize: Int): String =
        if (this.contains(PAGE_SIZE_PLACEHOLDER)) {
            this.replace(PAGE_SIZE_PLACEHOLDER, pageSize.toString())
        } else {
            UrlFormatter.appendOptionalParam(this, PAGE_SIZE_PARAM, pageSize)
        }

    private companion object {
        const val QUERY_PLACEHOLDER = "{searchTerm}"
        const val FILTER_PLACEHOLDER = "{types}"
        const val PAGE_NUMBER_PARAM = "pageNumber"
        const val PAGE_SIZE_PARAM = "pageSize"
        const val PAGE_NUMBER_PLACEHOLDER = "{page}"
        const val PAGE_SIZE_PLACEHOLDER = "{pageSize}"
    }
}
