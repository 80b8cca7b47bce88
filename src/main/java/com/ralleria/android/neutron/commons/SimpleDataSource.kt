/*
 * Turns a source of input items into pages of adapter items for the paging library's
 * BaseDataSource. loadPage fetches either one numbered page or the whole list, depending on
 * paginationEnabled. It then publishes a count, converts each item using its index within that
 * page, and builds the page. Subclasses supply getDataWithPagination and toAdapterItem, and must
 * override getDataWithNoPagination when pagination is off, or every load fails with
 * NotImplementedError.
 */
package com.ralleria.android.neutron.commons

import com.sybenia.playplex.paging.BaseDataSource
import com.sybenia.playplex.paging.PagedList
import com.quadafen.playplex.domain.model.PaginatedData
import io.reactivex.Maybe

abstract class SimpleDataSource<InT, OutT>(
    private val onErrorReturnEmptyList: Boolean = false,
    private val paginationEnabled: Boolean = true,
    initialDataCount: Int = 0
) :
    BaseDataSource<OutT>(initialDataCount) {

    override fun loadPage(pageBuilder: PagedList.DataSource.Page.Builder<OutT>): Maybe<PagedList.DataSource.Page<OutT>> {
        return getData(pageBuilder)
            .doOnSuccess { publishDataCount(it) }
            .map { it.items.mapIndexed { index, inItem -> inItem.toAdapterItem(index) } }
            .flatMap { if (it.isEmpty()) Maybe.empty() else Maybe.just(it) }
            .handleErrors()
            .map { pageBuilder.build(it) }
    }

    protected abstract fun getDataWithPagination(pageSize: Int, pageNumber: Int): Maybe<out PaginatedData<InT>>
    protected open fun getDataWithNoPagination(): Maybe<out PaginatedData<InT>> =
        Maybe.error(NotImplementedError("When loading list without pagination getDataWithNoPagination has to be overriden"))

    protected abstract fun InT.toAdapterItem(index: Int): OutT

    private fun getData(pageBuilder: PagedList.DataSource.Page.Builder<OutT>) =
        if (paginationEnabled)
            getDataWithPagination(pageBuilder.pageSize, pageBuilder.pageNumber)
        else
            getDataWithNoPagination()

    private fun publishDataCount(data: PaginatedData<InT>) {
        // With pagination the count is the reported total, for example totalItems 120 while a page
        // holds 20 items; without pagination it is the size of the single list.
        publishDataCount(if (paginationEnabled) data.paginationMetadata.totalItems else data.items.size)
    }

    private fun Maybe<List<OutT>>.handleErrors(): Maybe<List<OutT>> =
        if (onErrorReturnEmptyList)
            onErrorReturnItem(emptyList())
        else
            this
}
