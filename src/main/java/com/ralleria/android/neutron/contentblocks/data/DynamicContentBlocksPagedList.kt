/*
 * Adapts a PagedListRefresher of content-block pages to ContentBlocksPagedList. Each emitted page
 * list is mapped to grid blocks, whose grid items are flattened into a cache that keeps each
 * item's page index, and the blocks are then mapped to adapter items. fetch hands loading to the
 * refresher, and accessElement uses the cache to turn an item index into the page to access. The
 * cache is only written while observableListNonNull is subscribed and emitting, so accessElement
 * does nothing before the first emission.
 */
package com.ralleria.android.neutron.contentblocks.data

import com.sybenia.playplex.paging.PagedList
import com.sybenia.playplex.paging.PagedListRefresher
import com.ralleria.android.neutron.contentblocks.ContentBlocksPagedList
import com.ralleria.android.neutron.contentblocks.entity.BlockItemWithPageIndex
import com.ralleria.android.neutron.contentblocks.entity.ContentBlockPage
import com.ralleria.android.neutron.contentblocks.mapper.GridBlocksToAdapterItemsMapper
import com.ralleria.android.neutron.contentblocks.mapper.PagesToGridsMapper
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlin.math.min

import timber.log.Timber

class DynamicContentBlocksPagedList(
    private val pagedListRefresher: PagedListRefresher<ContentBlockPage>,
    private val pagesToGridsMapper: PagesToGridsMapper,
    private val gridsToAdapterItemsMapper: GridBlocksToAdapterItemsMapper
) : ContentBlocksPagedList {

    override val observableListNonNull: Observable<List<ContentBlockAdapterItem>>
    /**
     * Flattened grid items from the latest emission; stays empty until a mapped list has gone
     * through doOnNext.
     */
    private var pagedCoreModelsCache: List<BlockItemWithPageIndex> = emptyList()

    init {
        observableListNonNull = pagedListRefresher.observableListNonNull
            .map { t -> pagesToGridsMapper.map(t) }
            .doOnNext { gridBlocks ->
                pagedCoreModelsCache = gridBlocks
                    .flatMap { gridItem -> gridItem.gridItems }
            }
            .map { gridsToAdapterItemsMapper.map(it) }
    }

    override fun fetch(): Disposable {
        // Gives the refresher a check of whether any grid items are cached yet.
        return pagedListRefresher.loadOrRefresh({
            !pagedCoreModelsCache.isEmpty()
        })
    }

    override fun accessElement(index: Int) {
        // Clamps to the last cached item: with 5 cached items, index 9 becomes 4; with none, size
        // minus one is -1 and the method returns early.
        val safeIndex = min(index, pagedCoreModelsCache.size - 1)
        if (safeIndex == -1) return

        val pageIndex = pagedCoreModelsCache[safeIndex].pageIndex
        pagedListRefresher.accessPage(pageIndex, true)
    }


    companion object {
        fun create(
            dataSource: PagedList.DataSource<ContentBlockPage>,
            pagesToGridsMapper: PagesToGridsMapper,
            gridsToAdapterItemsMapper: GridBlocksToAdapterItemsMapper
        ): ContentBlocksPagedList {
            // The two numeric arguments are both 1, placeholders are off, and load errors are only
            // logged through Timber.
            val containerPagedList = PagedList(
                dataSource,
                1,
                1,
                enablePlaceholders = false,
                onError = { Timber.e(it) }
            )

            val dynamicPagedList: ContentBlocksPagedList = DynamicContentBlocksPagedList(
                    PagedListRefresher(containerPagedList),
                    pagesToGridsMapper,
                    gridsToAdapterItemsMapper
                )

            return dynamicPagedList
        }
    }
}
