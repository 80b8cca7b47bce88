/*
 * Wraps a PagedList over PropertyItemDataSource, exposing the list stream and the data source's
 * total count that NavbarViewModel combines.
 */
package com.ralleria.android.neutron.navbar

import com.sybenia.playplex.paging.PagedList
import com.quadafen.playplex.domain.model.NavigationItem
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

private const val PROPERTY_ITEM_PAGE_SIZE = 40

class PropertyItemPagedList @Inject constructor(
    dataSource: PropertyItemDataSource,
) {

    /**
     * Loads pages of 40 items; load errors are only logged.
     */
    private val pagedList = PagedList<NavigationItem>(
        dataSource,
        PROPERTY_ITEM_PAGE_SIZE,
        onError = { Timber.e(it) }
    )

    val observableListNonNull: Observable<List<NavigationItem>> = pagedList.observableListNonNull

    val dataCount: Observable<Int> = dataSource.dataCount

    /**
     * Delegates to accessElement with the last index wanted; NavbarViewModel passes the count
     * minus one.
     */
    fun requestAllItemsTo(lastRequestedIndex: Int) {
        pagedList.accessElement(lastRequestedIndex)
    }

    fun loadPage() {
        pagedList.loadPage()
    }
}
