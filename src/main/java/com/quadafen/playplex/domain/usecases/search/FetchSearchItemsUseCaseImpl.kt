/*
 * Runs a search by filling in the search URL template from the cached configuration, then fetching
 * a universal items feed from the finished URL. The query is URL-encoded and any plus signs become
 * %20. The entity types are joined with commas. Page number and page size replace their
 * placeholders, or are appended as query parameters when the template lacks them.
 */
package com.quadafen.playplex.domain.usecases.search

import com.sybenia.shared.network.util.UrlFormatter
import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.UniversalItemsFeed
import com.quadafen.playplex.tv.modulesapi.domainusecases.FetchSearchItemsUseCase
import com.quadafen.playplex.utils.toUrlEncode
import io.reactivex.Single
import javax.inject.Inject

class FetchSearchItemsUseCaseImpl @Inject constructor(
    private val repository: Repository
) : FetchSearchItemsUseCase {

    override fun execute(
        query: String,
        entityTypes: Set<EntityType>,
        pageSize: Int,
        pageNumber: Int
    ): Single<UniversalItemsFeed> =
        repository.getCachedConfiguration()
            .map { appConfig -> appConfig.searchServiceUrl }
            .map { searchUrl ->
                searchUrl
                    .replace(QUERY_PLACEHOLDER, query.toUrlEncode().replace("+", "%20"))
                    .replace(FILTER_PLACEHOLDER, entityTypes.joinToString(","))
                    .addPageNumber(pageNumber)
                    .addPageSize(pageSize)
            }
            .flatMap { searchUrlWithParams -> repository.getUniversalItemsFeed(searchUrlWithParams) }

    /**
     * For example, pageNumber 2 turns "{page}" into "2". Without the placeholder, the value goes
     * to UrlFormatter under the name pageNumber.
     */
    private fun String.addPageNumber(pageNumber: Int) =
        if (contains(PAGE_NUMBER_PLACEHOLDER))
            replace(PAGE_NUMBER_PLACEHOLDER, pageNumber.toString())
        else UrlFormatter.appendOptionalParam(this, PAGE_NUMBER_PARAM, pageNumber)


    private fun String.addPageSize(pageSize: Int) =
        if (contains(PAGE_SIZE_PLACEHOLDER))
            replace(PAGE_SIZE_PLACEHOLDER, pageSize.toString())
        else UrlFormatter.appendOptionalParam(this, PAGE_SIZE_PARAM, pageSize)

    /**
     * Templates must use these exact spellings, because replace matches them literally.
     */
    private companion object {
        const val QUERY_PLACEHOLDER = "{searchTerm}"
        const val FILTER_PLACEHOLDER = "{types}"
        const val PAGE_SIZE_PLACEHOLDER = "{pageSize}"
        const val PAGE_NUMBER_PLACEHOLDER = "{page}"
        const val PAGE_NUMBER_PARAM = "pageNumber"
        const val PAGE_SIZE_PARAM = "pageSize"
    }
}
