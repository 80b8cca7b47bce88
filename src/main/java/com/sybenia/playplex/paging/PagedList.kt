/*
 * Asks a data source for pages, keeps the loaded pages by number, and publishes the assembled list
 * after each change. Every load goes through the private load method, which reuses requests
 * already in flight, applies the known end and data count, and caches each request so all callers
 * share its result. Page results and count changes call publish, which rebuilds the items under
 * the lock and emits both the full list and a payload of added and removed items. A single lock
 * guards all mutable state.
 */
package com.sybenia.playplex.paging

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.TreeMap

/**
 * A list that loads its items page by page from a DataSource. Pages are numbered from 1; page n
 * holds the items from index (n - 1) * pageSize on.
 *
 * With placeholders enabled the list is as long as the data source says the whole data set is,
 * and the indexes of pages not loaded yet hold dataSource.emptyAt(index). Without placeholders it
 * holds the loaded pages one after the other, up to the first page that is missing.
 *
 * A page that comes back with fewer items than pageSize, or with none, ends the list: no page after
 * it is requested, nor any page past the count the data source gives (a count of 0 sets no end).
 * A failed load goes to onError and may be asked for again.
 */
class PagedList<T>(
    private val dataSource: DataSource<T>,
    private val pageSize: Int,
    private val prefetchDistance: Int = 0,
    initialPageNumbers: IntArray = intArrayOf(),
    private val enablePlaceholders: Boolean = true,
    loadInitialPagesImmediately: Boolean = false,
    private val onError: (Throwable) -> Unit = {}
) {

    // The contract a page source fulfils; BaseDataSource supplies dataCount for its subclasses.
    interface DataSource<T> {
        /**
         * The placeholder shown at an index whose page is not loaded yet.
         */
        fun emptyAt(index: Int): T

        /**
         * Loads the page described by the builder; completing empty means there is no such page.
         */
        fun loadPage(pageBuilder: Page.Builder<T>): Maybe<Page<T>>

        /**
         * How many items the whole data set has, as far as the source knows.
         */
        val dataCount: Observable<Int>

        /**
         * A page of at most pageSize items; a page with fewer items ends the list in onPageLoaded.
         */
        class Page<T>(val pageNumber: Int, val items: List<T>) {

            // Carries pageSize and pageNumber to the source, and build stamps the page number onto
            // the items the source loaded.
            class Builder<T>(val pageSize: Int, val pageNumber: Int) {
                fun build(items: List<T>): Page<T> = Page(pageNumber, items)
            }
        }
    }

    /**
     * What changed with one update: the whole list after it, and the items that came in and went out.
     */
    class ChangePayload<T>(
        val allItems: List<T>,
        val addedItems: List<T>,
        val removedItems: List<T>
    )

    // Guards loadedPages, pendingPages, lastPageNumber, knownDataCount and currentItems.
    private val lock = Any()
    // An empty array means page 1 only; for example, intArrayOf(3) makes the first loadPage call
    // fetch page 3.
    private val initialPages: List<Int> = initialPageNumbers.toList().ifEmpty { listOf(FIRST_PAGE) }
    // A TreeMap keeps pages ordered by number, so refresh reloads them in ascending order.
    private val loadedPages = TreeMap<Int, List<T>>()
    // Requests in flight, by page; a second request for the same page gets the same cached Maybe.
    private val pendingPages = mutableMapOf<Int, Maybe<DataSource.Page<T>>>()
    // Set once a short, empty or missing page is seen, and only lowered after that until refresh
    // clears it.
    private var lastPageNumber: Int? = null
    // 0 means the count is unknown, and load then sets no limit from it.
    private var knownDataCount = 0
    // The last published list, compared in publish to find the added and removed items.
    private var currentItems: List<T> = emptyList()

    // Created without a default, so nothing is emitted until the first publish.
    private val listSubject = BehaviorSubject.create<List<T>>()
    private val changeSubject = BehaviorSubject.create<ChangePayload<T>>()

    /**
     * The items after each change; nothing is emitted before the first page arrives.
     */
    val observableListNonNull: Observable<List<T>> = listSubject.hide()

    /** The latest change, then each one after it, so a subscriber that comes after a load still gets the items. */
    val observableChangePayload: Observable<ChangePayload<T>> = changeSubject.hide()

    // Read under the lock because loads update currentItems from their own callbacks.
    val size: Int
        get() = synchronized(lock) { currentItems.size }

    /** Whether the list currently holds an item at [index]. */
    fun indexInBounds(index: Int): Boolean = index in 0 until size

    init {
        // A source that replays its count, as BaseDataSource does, delivers it here at once,
        // before any initial load starts.
        dataSource.dataCount.subscribe({ count ->
            val changed = synchronized(lock) {
                (count != knownDataCount).also { knownDataCount = count }
            }
            // Republishes only when placeholders are on and some page is loaded, since only then
            // does the count change the list's length.
            if (changed && enablePlaceholders && loadedPages.isNotEmpty()) publish()
        }, onError)
        // Otherwise nothing loads until a caller asks for a page or an element.
        if (loadInitialPagesImmediately) {
            initialPages.forEach { load(it) }
        }
    }

    /**
     * Loads the next page: the first of the initial pages not loaded yet, else the page after the
     * last loaded one. The load starts at once; the returned Maybe gives its page, or completes
     * empty when the list has ended.
     */
    fun loadPage(): Maybe<DataSource.Page<T>> {
        // With initial pages [1] and page 1 loaded, the next page is 2; with initial pages [3, 1]
        // and only 3 loaded, it is 1.
        val pageNumber = synchronized(lock) {
            initialPages.firstOrNull { it !in loadedPages }
                ?: ((loadedPages.keys.maxOrNull() ?: 0) + 1)
        }
        // Past the end, load returns Maybe.empty without calling the source.
        return load(pageNumber)
    }

    /**
     * Makes sure every page up to the one holding this index, or the one [prefetchDistance] items
     * further, is loaded or loading.
     */
    fun accessElement(index: Int) {
        // Negative indexes are ignored.
        if (index < 0) return
        // For example, with pageSize 20, prefetchDistance 5 and index 17, (17 + 5) / 20 + 1 = 2,
        // so pages 1 and 2 are ensured.
        val pageNumber = (index + prefetchDistance) / pageSize + FIRST_PAGE
        // Every earlier page is requested too, so without placeholders the list has no gap; pages
        // already loaded or pending cause no new request.
        for (page in FIRST_PAGE..pageNumber) load(page)
    }

    /**
     * Loads this page (and, if asked, the one after it) unless it is loaded or loading already.
     */
    fun accessPage(pageNumber: Int, prefetchNext: Boolean) {
        load(pageNumber)
        // load may refuse the next page when it lies past the known end or count.
        if (prefetchNext) load(pageNumber + 1)
    }

    /**
     * Loads every loaded page again, and the initial pages if none is loaded yet; the pages replace
     * the old ones as they arrive.
     */
    fun refresh(): Maybe<List<DataSource.Page<T>>> {
        val pages = synchronized(lock) {
            // Clearing the end lets pages beyond the old end be requested again after the refresh.
            lastPageNumber = null
            // A snapshot of page numbers taken under the lock, in ascending order because
            // loadedPages is a TreeMap.
            loadedPages.keys.toList().ifEmpty { initialPages }
        }
        // Pages reload one at a time in order, and a page still in flight reuses its pending
        // request. Pages that come back empty are left out of the result list, and an error fails
        // the whole Maybe.
        return Observable.fromIterable(pages)
            .concatMapMaybe { load(it, reload = true) }
            .toList()
            .toMaybe()
    }

    private fun load(pageNumber: Int, reload: Boolean = false): Maybe<DataSource.Page<T>> {
        val request = synchronized(lock) {
            // Checked first, even for a reload, so a page already in flight is never requested
            // twice.
            pendingPages[pageNumber]?.let { return it }
            val last = lastPageNumber
            // For example, a lastPageNumber of 3 refuses page 4; page 0 and below are always
            // refused.
            if (pageNumber < FIRST_PAGE || (last != null && pageNumber > last)) return Maybe.empty()
            // For example, with pageSize 20 and a count of 45, page 3 starts at 40 and is allowed,
            // while page 4 starts at 60 and is refused.
            if (knownDataCount > 0 && (pageNumber - FIRST_PAGE) * pageSize >= knownDataCount) return Maybe.empty()
            // A page already loaded is answered from memory, wrapped in a new Page, without a
            // request.
            if (!reload && pageNumber in loadedPages) return Maybe.just(DataSource.Page(pageNumber, loadedPages.getValue(pageNumber)))
            // cache() subscribes to the source once, so the success and completion handlers record
            // the outcome once. doFinally removes the pending entry after success, empty or error,
            // so the page can be requested again.
            val request = dataSource.loadPage(DataSource.Page.Builder(pageSize, pageNumber))
                .doOnSuccess { page -> onPageLoaded(pageNumber, page.items) }
                .doOnComplete { onPageMissing(pageNumber) }
                .doFinally { synchronized(lock) { pendingPages.remove(pageNumber) } }
                .cache()
            // Registered while the lock is still held, so a concurrent load of the same page finds
            // it at the pending check.
            pendingPages[pageNumber] = request
            request
        }
        // Subscribing here starts the load even if the caller ignores the result; errors go to
        // onError, and the caller's own subscription shares the same cached outcome.
        request.subscribe({}, onError, {})
        return request
    }

    private fun onPageLoaded(pageNumber: Int, items: List<T>) {
        synchronized(lock) {
            loadedPages[pageNumber] = items
            // For example, with pageSize 20, page 3 with 7 items ends the list at 3, and page 3
            // with no items ends it at 2; a full page sets no end.
            if (items.size < pageSize) endAt(if (items.isEmpty()) pageNumber - 1 else pageNumber)
        }
        publish()
    }

    private fun onPageMissing(pageNumber: Int) {
        // The source had no page n, so the list ends at n - 1.
        synchronized(lock) { endAt(pageNumber - 1) }
        publish()
    }

    private fun endAt(pageNumber: Int) {
        // The end only moves down: ending at 5 and then at 3 keeps 3, and ending at 3 and then at
        // 5 also keeps 3.
        lastPageNumber = lastPageNumber?.let { minOf(it, pageNumber) } ?: pageNumber
        // Pages beyond the end are dropped, for example a page 4 that arrived before page 3 came
        // back short.
        loadedPages.keys.filter { it > pageNumber }.forEach { loadedPages.remove(it) }
    }

    private fun publish() {
        synchronized(lock) {
            val items = buildItems()
            val previous = currentItems
            currentItems = items
            // Added and removed items are found by equality against the previous list, so equal
            // items are not told apart, and equal placeholders count as unchanged.
            val payload = ChangePayload(items, items.filter { it !in previous }, previous.filter { it !in items })
            // Both subjects are fed inside the lock, so subscribers receive updates in the order
            // they were built.
            listSubject.onNext(payload.allItems)
            changeSubject.onNext(payload)
        }
    }

    private fun buildItems(): List<T> {
        // For example, with pages 1 and 3 loaded and page 2 missing, only page 1's items are
        // returned.
        if (!enablePlaceholders) {
            val items = mutableListOf<T>()
            var page = FIRST_PAGE
            while (true) {
                items += loadedPages[page] ?: break
                page++
            }
            return items
        }
        // The end of the furthest loaded data; for example, page 3 holding 7 of 20 items ends at
        // 47.
        val loadedEnd = loadedPages.entries.maxOfOrNull { (page, items) -> (page - FIRST_PAGE) * pageSize + items.size } ?: 0
        // Takes the larger of the source's count and the loaded data, so a count that lags behind
        // never hides loaded items.
        val total = maxOf(knownDataCount, loadedEnd)
        // For example, with pageSize 20, index 45 reads page 3 at offset 5; if page 3 is missing
        // or shorter than that, emptyAt(45) fills the slot.
        return List(total) { index ->
            val items = loadedPages[index / pageSize + FIRST_PAGE]
            val offset = index % pageSize
            if (items != null && offset < items.size) items[offset] else dataSource.emptyAt(index)
        }
    }

    private companion object {
        /**
         * Page numbers start at 1, and every index-to-page calculation adds or subtracts this
         * value.
         */
        const val FIRST_PAGE = 1
    }
}
