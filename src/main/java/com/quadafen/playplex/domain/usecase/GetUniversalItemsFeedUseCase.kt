/*
 * Appends page number and page size parameters to the given url, then asks the supplied repository
 * for the feed as a Single.
 */
package com.quadafen.playplex.domain.usecase

import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.UniversalItemsFeed
import com.quadafen.playplex.utils.addPageNumberUrlParam
import com.quadafen.playplex.utils.addPageSizeUrlParam
import io.reactivex.Single
import javax.inject.Inject

class GetUniversalItemsFeedUseCase @Inject constructor() {

    fun execute(repository: StaticEndpointRepository, param: Param): Single<UniversalItemsFeed> {
        return repository.getUniversalItemsFeed(addParams(param.url, param))
    }

    /**
     * Page number is appended before page size, and null values are passed on to the url helpers
     * unchanged.
     */
    private fun addParams(endPoint: String, item: Param): String {
        val endPoint = endPoint
            .addPageNumberUrlParam(item.pageNumber)
            .addPageSizeUrlParam(item.pageSize)
        return endPoint
    }
}
