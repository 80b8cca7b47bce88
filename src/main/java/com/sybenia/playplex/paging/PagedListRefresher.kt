/*
 * Wraps a paged list so that one call either starts the first load or reloads everything, and
 * forwards page accesses to the list.
 */
package com.sybenia.playplex.paging

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Loads a paged list the first time and reloads its pages on later calls.
 */
class PagedListRefresher<T>(private val pagedList: PagedList<T>) {

    val observableListNonNull: Observable<List<T>> = pagedList.observableListNonNull

    /**
     * isLoaded tells, when called, whether the list already holds content: if not, the first page
     * is loaded; if so, every loaded page is loaded again. Errors go to the list's onError.
     */
    fun loadOrRefresh(isLoaded: () -> Boolean): Disposable =
        if (isLoaded()) {
            // Both branches pass an empty error consumer, so a failure is consumed here and never
            // reaches RxJava's global error handler. The caller owns the returned Disposable.
            pagedList.refresh().subscribe({}, {})
        } else {
            pagedList.loadPage().subscribe({}, {})
        }

    fun accessPage(pageNumber: Int, prefetchNext: Boolean) {
        pagedList.accessPage(pageNumber, prefetchNext)
    }
}
