/*
 * Supplies pages of CoreModel items for a paged list, with each page read from the same fixed URL.
 * loadPage turns the page builder's size and number into a Param and runs the feed use case
 * against the repository. On success it publishes the feed's total item count, then hands the
 * items to the builder. A failed fetch becomes an empty page instead of an error.
 */
package com.quadafen.playplex.domain.usecases.module

import com.sybenia.playplex.paging.BaseDataSource
import com.sybenia.playplex.paging.PagedList
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.PaginatedData
import com.quadafen.playplex.domain.model.UniversalItemsFeed
import com.quadafen.playplex.domain.usecase.GetUniversalItemsFeedUseCase
import com.quadafen.playplex.domain.usecase.Param
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Maybe

class CoreModelsDataSource(
    private val url: String,
    private val getUniversalItemsFeedUseCase: GetUniversalItemsFeedUseCase,
    private val repository: StaticEndpointRepository
) : BaseDataSource<CoreModel>() {
    /**
     * Every index gets the same CoreModel.EMPTY value.
     */
    override fun emptyAt(index: Int) = CoreModel.EMPTY

    override fun loadPage(pageBuilder: PagedList.DataSource.Page.Builder<CoreModel>): Maybe<PagedList.DataSource.Page<CoreModel>> =
            getUniversalItemsFeedUseCase.execute(repository, pageBuilder.toParam())
                .doAfterSuccess { feed: UniversalItemsFeed ->
                    publishDataCount(feed as PaginatedData<CoreModel>)
                }
                .map { it.items }
                .onErrorReturnItem(emptyList())
                .map(pageBuilder::build)
                .toMaybe()

    private fun PagedList.DataSource.Page.Builder<CoreModel>.toParam(): Param {
        return Param(
            url = url,
            pageSize = pageSize,
            pageNumber = pageNumber
        )
    }

    private fun publishDataCount(data: PaginatedData<CoreModel>) {
        publishDataCount(
            itemCount = data.paginationMetadata.totalItems
        )
    }
}
