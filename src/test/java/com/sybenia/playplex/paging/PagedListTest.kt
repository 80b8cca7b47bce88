/*
 * Drives PagedList with a source that serves a fixed list page by page, records each requested
 * page number and can fail chosen pages once. The tests cover placeholders for positions not yet
 * loaded, replay of the last change to a late subscriber, and loading every page up to an accessed
 * index. They also cover a short page ending the list and a failed page being asked for again.
 */
package com.sybenia.playplex.paging

import io.reactivex.Maybe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PagedListTest {

    /**
     * Serves a fixed list page by page and reports its size; pages listed in failing fail once.
     */
    private class ListSource(private val all: List<String>, private val failing: MutableSet<Int> = mutableSetOf()) :
        BaseDataSource<String>() {
        /**
         * Lists page numbers in request order, including pages that failed.
         */
        val requested = mutableListOf<Int>()

        /**
         * This placeholder fills every index that has not been loaded yet.
         */
        override fun emptyAt(index: Int) = "_"

        override fun loadPage(pageBuilder: PagedList.DataSource.Page.Builder<String>): Maybe<PagedList.DataSource.Page<String>> =
            Maybe.defer {
                requested += pageBuilder.pageNumber
                // remove returns true only the first time, so a listed page fails once and
                // succeeds when asked again.
                if (failing.remove(pageBuilder.pageNumber)) return@defer Maybe.error(IllegalStateException("offline"))
                // The full size is reported on every successful load, before the page itself is
                // returned.
                publishDataCount(all.size)
                // Pages are numbered from 1; page 2 with size 2 starts at index 2, which is "c" in
                // a to e.
                val from = (pageBuilder.pageNumber - 1) * pageBuilder.pageSize
                Maybe.just(pageBuilder.build(all.drop(from).take(pageBuilder.pageSize)))
            }
    }

    @Test
    fun `pages not loaded yet show placeholders up to the size of the data set`() {
        val list = PagedList(ListSource(listOf("a", "b", "c", "d", "e")), 2)

        list.loadPage().blockingGet()

        // Page 1 gives "a" and "b", and the reported size of 5 fills indices 2 to 4 with "_".
        assertEquals(listOf("a", "b", "_", "_", "_"), list.observableListNonNull.blockingFirst())
    }

    @Test
    fun `a subscriber that comes after a load still gets the loaded items`() {
        val list = PagedList(ListSource(listOf("a", "b")), 2)

        list.loadPage().blockingGet()

        // The subscription starts after the load, yet it must receive the change already made.
        assertEquals(listOf(listOf("a", "b")), list.observableChangePayload.test().values().map { it.allItems })
    }

    @Test
    fun `accessing an element loads every page up to it`() {
        val source = ListSource(listOf("a", "b", "c", "d", "e"))
        val list = PagedList(source, 2, enablePlaceholders = false)

        // Index 4 lies on page 3 when the page size is 2, so pages 1, 2 and 3 must be requested in
        // order.
        list.accessElement(4)

        assertEquals(listOf(1, 2, 3), source.requested)
        assertEquals(listOf("a", "b", "c", "d", "e"), list.observableListNonNull.blockingFirst())
    }

    @Test
    fun `a short page ends the list`() {
        val source = ListSource(listOf("a", "b", "c"))
        val list = PagedList(source, 2)

        list.loadPage().blockingGet()
        list.loadPage().blockingGet()
        // Page 2 returns only "c", fewer than 2 items, so a third load emits nothing and requests
        // no page.
        val afterEnd = list.loadPage().blockingGet()

        assertEquals(null, afterEnd)
        assertEquals(listOf(1, 2), source.requested)
        assertEquals(3, list.size)
    }

    @Test
    fun `a failed page goes to onError and is asked for again next time`() {
        val errors = mutableListOf<Throwable>()
        val source = ListSource(listOf("a", "b"), failing = mutableSetOf(1))
        val list = PagedList(source, 2, onError = { errors += it })

        list.accessElement(0)
        // The first access fails page 1 and reports the error to onError; the second access asks
        // for page 1 again and succeeds.
        list.accessElement(0)

        assertTrue(errors.single() is IllegalStateException)
        assertEquals(listOf(1, 1), source.requested)
        assertEquals(listOf("a", "b"), list.observableListNonNull.blockingFirst())
    }
}
