/*
 * Builds the paged list for one search query by pairing a fresh remote data source with the
 * configured page size.
 */
package com.ralleria.android.neutron.search.content.internal.data

import com.sybenia.playplex.paging.PagedList
import com.ralleria.android.neutron.commons.HomeModel
import com.ralleria.android.neutron.commons.NeutronPaginationConfigProvider
import com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem
import com.quadafen.playplex.main.model.CoreModel
import javax.inject.Inject

class RemoteSearchItemsPagedListFactory @Inject constructor(
    private val paginationConfigProvider: NeutronPaginationConfigProvider,
    private val remoteSearchItemsDataSourceFactory: RemoteSearchItemsDataSource.Factory,
) {
    fun create(
        query: String,
        onItemClick: (CoreModel, HomeModel, Int) -> Unit,
        onError: (Throwable) -> Unit,
    ): PagedList<SearchContentAdapterItem> {
        // Paging starts at page 1, and that page loads immediately instead of waiting for a
        // scroll. No placeholder items are shown, and load failures are handed to onError.
        return PagedList(
            remoteSearchItemsDataSourceFactory.create(query, onItemClick),
            paginationConfigProvider.pageSize,
            initialPageNumbers = intArrayOf(1),
            enablePlaceholders = false,
            loadInitialPagesImmediately = true,
            onError = onError
        )
    }
}
