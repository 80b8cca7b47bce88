/*
 * Supplies remote search results page by page. Each page request runs the remote search use case
 * for this source's fixed query, and each returned model is mapped into a clickable adapter item.
 * The nested Factory holds the injected use case and mapper, so callers can build a new source for
 * each query and click handler.
 */
package com.ralleria.android.neutron.search.content.internal.data

import com.sybenia.playplex.paging.PagedList
import com.ralleria.android.neutron.commons.HomeModel
import com.ralleria.android.neutron.commons.SimpleDataSource
import com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem
import com.ralleria.android.neutron.search.content.internal.usecase.RemoteSearchUseCase
import com.quadafen.playplex.domain.model.PaginatedData
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Maybe
import javax.inject.Inject

class RemoteSearchItemsDataSource(
    private val query: String,
    private val searchAdapterItemMapper: SearchAdapterItemMapper,
    private val onItemClick: (CoreModel, HomeModel, Int) -> Unit,
    private val remoteSearchUseCase: RemoteSearchUseCase
) : SimpleDataSource<CoreModel, SearchContentAdapterItem>() {

    /**
     * The query, page size and page number are passed to the use case unchanged, so page numbering
     * follows the caller's convention. The result is then adapted to a Maybe.
     */
    override fun getDataWithPagination(pageSize: Int, pageNumber: Int): Maybe<out PaginatedData<CoreModel>> {
        return remoteSearchUseCase.execute(query, pageSize, pageNumber)
            .toMaybe()
    }

    /**
     * The index is ignored, so the mapper alone decides the item and wraps the click callback
     * around this model.
     */
    override fun CoreModel.toAdapterItem(index: Int): SearchContentAdapterItem {
        return searchAdapterItemMapper.map(this, onItemClick)
    }

    /**
     * Builds Content with no arguments, so the empty item depends entirely on Content's default
     * values.
     */
    override fun emptyAt(index: Int): SearchContentAdapterItem {
        return SearchContentAdapterItem.Content()
    }

    class Factory @Inject constructor(
        private val remoteSearchUseCase: RemoteSearchUseCase,
        private val searchAdapterItemMapper: SearchAdapterItemMapper
    ) {
        fun create(
            query: String,
            onItemClick: (CoreModel, HomeModel, Int) -> Unit
        ): PagedList.DataSource<SearchContentAdapterItem> {
            return RemoteSearchItemsDataSource(query, searchAdapterItemMapper, onItemClick, remoteSearchUseCase)
        }
    }
}
