/*
 * Turns content block pages into a flat list of grid blocks. prepareForMapping drops empty pages,
 * tags each item with its 1-based page number, trims featured pages and merges runs of regular
 * pages. map then cuts each prepared page into grids by cycling through its layout types. Grid
 * order follows page order.
 */
package com.ralleria.android.neutron.contentblocks.mapper

import com.ralleria.android.neutron.contentblocks.entity.BlockItem
import com.ralleria.android.neutron.contentblocks.entity.BlockItemWithPageIndex
import com.ralleria.android.neutron.contentblocks.entity.ContentBlockIndexedPage
import com.ralleria.android.neutron.contentblocks.entity.ContentBlockPage
import com.ralleria.android.neutron.contentblocks.entity.GridBlock
import com.ralleria.android.neutron.contentblocks.extension.toContentBlockGridType
import com.quadafen.playplex.domain.model.LayoutType
import com.quadafen.playplex.domain.model.TemplateType
import javax.inject.Inject
import kotlin.math.min

/**
 * Maps content block pages to grids.
 */
class PagesToGridsMapper @Inject constructor() {

    /**
     * For example, with layouts expecting 4 and 2 items, 7 items give grids of 4 and 2, then 1
     * real item plus 3 empty ones under the first layout again.
     */
    fun map(contentBlockPages: List<ContentBlockPage>): List<GridBlock> {
        val mappedGrids = mutableListOf<GridBlock>()

        prepareForMapping(contentBlockPages).forEach { page ->
            var itemsLeft = page.items
            val totalLayoutsCount: Int = page.layoutTypes.size

            var gridIndex = 0
            while (itemsLeft.isNotEmpty()) {
                // A page that has items needs at least one layout type, because the layout is
                // chosen by the modulo of their count.
                val currentLayoutType: LayoutType =
                    page.layoutTypes[gridIndex % totalLayoutsCount]

                val gridItemsForCurrentLayoutType =
                    generateItemsExpectedBy(itemsLeft, currentLayoutType)

                // A padded grid holds more entries than remain, so the count is clamped, the list
                // becomes empty and the loop ends.
                itemsLeft = removeFromBeginning(itemsLeft, gridItemsForCurrentLayoutType.size)
                mappedGrids += GridBlock(
                    currentLayoutType.toContentBlockGridType(),
                    gridItemsForCurrentLayoutType
                )

                gridIndex++
            }
        }

        return mappedGrids
    }

    /**
     * Consecutive REGULAR_GRID pages build up in the pending page. That page is flushed before
     * each FEATURED_GRID page and once at the end, which keeps regular runs and featured pages in
     * order. Any other template type throws.
     */
    private fun prepareForMapping(contentBlockPages: List<ContentBlockPage>): MutableList<ContentBlockIndexedPage> {
        val indexedPagesToMap = mutableListOf<ContentBlockIndexedPage>()
        var notProcessedRegularPage: ContentBlockIndexedPage = ContentBlockIndexedPage.EMPTY

        // Indexing happens after filtering, so page numbers count only non-empty pages.
        contentBlockPages.filter { it != ContentBlockPage.EMPTY }.forEachIndexed { index, page ->
            var pageWithStartingPageIndex = makeIndexedPageStartingFromOne(page, index)

            when (val templateType = pageWithStartingPageIndex.templateType) {
                TemplateType.FEATURED_GRID -> {
                    addIfNotEmpty(indexedPagesToMap, notProcessedRegularPage)

                    notProcessedRegularPage = ContentBlockIndexedPage.EMPTY
                    indexedPagesToMap += trimItemsToSizeExpectedByLayoutTypes(
                        pageWithStartingPageIndex
                    )
                }

                TemplateType.REGULAR_GRID -> {
                    // A regular page that follows another regular page is combined with the
                    // pending one through mergeWith instead of being emitted on its own.
                    if (notProcessedRegularPage != ContentBlockIndexedPage.EMPTY) {
                        pageWithStartingPageIndex =
                            notProcessedRegularPage.mergeWith(pageWithStartingPageIndex)
                    }
                    notProcessedRegularPage = pageWithStartingPageIndex
                }

                else -> throw IllegalArgumentException("Unsupported template type: $templateType")
            }
        }

        addIfNotEmpty(indexedPagesToMap, notProcessedRegularPage)
        return indexedPagesToMap
    }

    /**
     * The first non-empty page gets pageIndex 1, the second gets 2, and so on.
     */
    private fun makeIndexedPageStartingFromOne(
        contentBlockPage: ContentBlockPage,
        index: Int
    ): ContentBlockIndexedPage = ContentBlockIndexedPage(
        items = contentBlockPage.items.map { item ->
            BlockItemWithPageIndex(
                item,
                pageIndex = index + 1 // our block groups start from 1, so here we change this as well
            )
        },
        layoutTypes = contentBlockPage.layoutTypes,
        templateType = contentBlockPage.templateType
    )

    /**
     * EMPTY marks that no page is pending, so it is never added.
     */
    private fun addIfNotEmpty(
        indexedPagesToMap: MutableList<ContentBlockIndexedPage>,
        notProcessedRegularPage: ContentBlockIndexedPage
    ) {
        if (notProcessedRegularPage != ContentBlockIndexedPage.EMPTY) {
            indexedPagesToMap += notProcessedRegularPage
        }
    }

    /**
     * Drops the items beyond the total count expected by the page's layout types
     * (e.g. a page with a single Six Items layout keeps only its first six items).
     */
    private fun trimItemsToSizeExpectedByLayoutTypes(
        page: ContentBlockIndexedPage
    ): ContentBlockIndexedPage {
        // For example, layouts expecting 6 and 4 items keep 10 of 12 items.
        val expectedCount = countItemsSizeExpectedByLayoutTypes(page)
        return page.copy(items = page.items.take(expectedCount))
    }

    private fun countItemsSizeExpectedByLayoutTypes(page: ContentBlockIndexedPage): Int =
        page.layoutTypes
            .fold(0) { result, gridType -> result + gridType.expectedItemsCount() }
            .let {
                // Clamping to the item count lets a short page, for example one with 7 items, keep
                // all its items.
                min(it, page.items.size)
            }

    private fun generateItemsExpectedBy(
        items: List<BlockItemWithPageIndex>,
        layoutType: LayoutType
    ): List<BlockItemWithPageIndex> {
        val expectedItemsCount = layoutType.expectedItemsCount()
        val missingItemsCount = expectedItemsCount - items.size

        // When fewer items remain than the layout expects, all of them are copied and the gap is
        // filled with BlockItem.EMPTY entries that carry the last item's pageIndex. The call to
        // last() cannot fail here because map passes only non-empty lists.
        return if (missingItemsCount > 0) {
            mutableListOf<BlockItemWithPageIndex>().apply {
                addAll(items.take(items.size))
                appendEmptyItems(
                    howMany = missingItemsCount,
                    itemsPageIndex = last().pageIndex
                )
            }
        } else {
            // Otherwise only the first expectedItemsCount items are taken, and the rest are left
            // for later grids.
            items.take(expectedItemsCount)
        }
    }

    private fun MutableList<BlockItemWithPageIndex>.appendEmptyItems(
        howMany: Int,
        itemsPageIndex: Int
    ) = addAll(List(howMany) { BlockItemWithPageIndex(BlockItem.EMPTY, itemsPageIndex) })

    private fun removeFromBeginning(items: List<BlockItemWithPageIndex>, count: Int) =
        items.drop(min(items.size, count))
}
