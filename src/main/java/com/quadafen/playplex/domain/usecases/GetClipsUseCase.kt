/*
 * Loads clips for a URL built from a base link plus optional page size and page number, and falls
 * back to Clips.EMPTY when there is nothing to request.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.domain.model.Clips
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.utils.addPageNumberUrlParam
import com.quadafen.playplex.utils.addPageSizeUrlParam
import io.reactivex.Observable
import javax.inject.Inject

class GetClipsUseCase @Inject constructor(
    private val repository: Repository,
) {
    fun execute(endpoint: String): Observable<Clips> {
        return execute(Param(endpoint))
    }

    fun execute(seriesItem: SeriesItem): Observable<Clips> {
        return execute(Param(baseUrl = seriesItem.shortContentLinkUrl ?: ""))
    }

    fun execute(param: Param): Observable<Clips> {
        // A blank URL, such as from a series with no short-content link, returns Clips.EMPTY
        // without touching the repository.
        return param.fullUrl.takeIf { it.isNotBlank() }
            ?.let { nonBlankUrl -> repository.getClips(nonBlankUrl) }
            ?: Observable.just(Clips.EMPTY)
    }

    data class Param(
        val baseUrl: String,
        val pageSize: Int? = null,
        val pageNumber: Int? = null
    ) {
        /**
         * Empty whenever baseUrl is blank, so the paging parameters are only appended to a real
         * link.
         */
        val fullUrl: String
            get() = baseUrl.takeIf { it.isNotBlank() }
                ?.let { it.addPageSizeUrlParam(pageSize) }
                ?.let { it.addPageNumberUrlParam(pageNumber) }
                .orEmpty()
    }
}
