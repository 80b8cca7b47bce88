/*
 * Turns content-block items into recycler adapter items, each paired with a cell layout taken from
 * its grid type and with a view-type id shared by every item that has an equal layout.
 * mapToAdapterItem finds the grid and the in-grid position for a flat index by cycling over the
 * grid list, while mapToRowAdapterItem always uses the row grid. Both go through
 * contentBlockAdapterItem, which asks the tile mapper for layout ids and the view model and then
 * builds the layout. The id counter and the layout-to-id map belong to the instance, so ids stay
 * stable only while the same mapper is reused.
 */
package com.ralleria.android.neutron.contentblocks.data

import com.ralleria.android.neutron.contentblocks.ContentBlockGridType
import com.ralleria.android.neutron.contentblocks.entity.BlockItem
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockLayout
import com.ralleria.android.neutron.contentblocks.tiles.CoreModelItemViewMapper
import com.quadafen.playplex.main.model.CoreModel
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class ContentBlocksAdapterItemMapper @Inject constructor(
    private val mapper: CoreModelItemViewMapper
) {
    /**
     * Ids start at 1 because the counter is incremented before its first value is stored.
     */
    private val idGenerator: AtomicInteger = AtomicInteger()
    /**
     * Lookups rely on ContentBlockLayout's equals and hashCode, so two items get the same
     * view-type id only when every layout field matches.
     */
    private val layoutToIdMap = HashMap<ContentBlockLayout, Int>()

    fun mapToAdapterItem(
        grids: List<ContentBlockGridType>,
        index: Int,
        item: BlockItem,
        itemsCount: Int,
        contentDescriptionForDebug: String? = null
    ): ContentBlockAdapterItem {
        require(grids.isNotEmpty()) { "Grids list must not be empty." }
        // itemsCount is used only for this check; the layout below receives the chosen grid's own
        // item count instead.
        require(index in 0 until itemsCount) { "Item index must be in range of 0..(itemsCount - 1)" }
        val cell = findCellForIndex(index, grids)
        return contentBlockAdapterItem(
            item,
            cell.grid,
            cell.indexInGrid,
            cell.grid.itemsCount,
            false,
            contentDescriptionForDebug ?: createContentDescriptionForDebug(item, cell.grid, index)
        )
    }

    fun mapToRowAdapterItem(
        index: Int,
        item: BlockItem,
        itemsCount: Int,
        contentDescriptionForDebug: String
    ): ContentBlockAdapterItem {
        return contentBlockAdapterItem(
            item,
            ContentBlockGridType.RowBlock,
            index,
            itemsCount,
            true,
            contentDescriptionForDebug
        )
    }

    private fun contentBlockAdapterItem(
        item: BlockItem,
        grid: ContentBlockGridType,
        indexInGrid: Int,
        itemsCount: Int,
        showDescription: Boolean,
        contentDescriptionForDebug: String
    ): ContentBlockAdapterItem {
        val (templateLayoutId, itemViewType) = mapper.mapToLayoutIds(item)
        val model = mapper.mapToViewModel(
            item,
            contentDescriptionForDebug,
            showDescription
        )
        val layout = grid.generateCellLayout(indexInGrid)
        val contentBlockLayout = ContentBlockLayout(
            templateLayoutId,
            layout.spacingRes,
            layout.lineSizeRes,
            layout.widthShareRes,
            layout.aspectRatioRes,
            indexInGrid,
            itemsCount
        )
        // Reusing a known id keeps items with identical layouts on one adapter view type, so their
        // views can be recycled for each other.
        val id =
            layoutToIdMap[contentBlockLayout] ?: generateViewTypeIdForLayout(contentBlockLayout)
        return ContentBlockAdapterItem(contentBlockLayout, id, itemViewType, model)
    }

    private fun generateViewTypeIdForLayout(layout: ContentBlockLayout): Int {
        val newId = idGenerator.incrementAndGet()
        layoutToIdMap[layout] = newId
        return newId
    }

    private data class Cell(val grid: ContentBlockGridType, val indexInGrid: Int)

    // Items repeat over the grid list; finds the grid holding [index] and the position inside it.
    private fun findCellForIndex(
        index: Int,
        grids: List<ContentBlockGridType>
    ): Cell {
        val totalCells = grids.map { it.itemsCount }.sum()
        val realIndex = index % totalCells
        var itemsCountBefore = 0
        var grid: ContentBlockGridType
        var i = 0
        /**
         * Walks the grids, adding up their sizes, until the running total passes realIndex, which
         * leaves grid on the grid that holds it.
         */
        do {
            grid = grids[i]
            itemsCountBefore += grid.itemsCount
            i++
        } while (realIndex >= itemsCountBefore)
        /**
         * With grid sizes 3 and 2 and index 8, realIndex is 3, the loop stops on the second grid
         * at a total of 5, and the position is 3 - 5 + 2 = 0.
         */
        return Cell(
            grid,
            (realIndex - itemsCountBefore) + grid.itemsCount
        )
    }

    private fun createContentDescriptionForDebug(
        blockItem: BlockItem,
        gridType: ContentBlockGridType,
        index: Int
    ): String {
        // Only tiles get a debug description: grid type, model type with index, and model name on
        // separate lines; other items get an empty string.
        return if (blockItem is BlockItem.Tile) {
            """
            ${gridType.javaClass.simpleName}
            ${blockItem.model.typeName()}: $index
            ${blockItem.model.getName()}
            """.trimIndent()
        } else {
            ""
        }
    }

    private fun CoreModel.typeName(): String = this.javaClass.simpleName
}
