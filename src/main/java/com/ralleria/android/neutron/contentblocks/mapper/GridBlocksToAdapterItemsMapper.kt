/*
 * Flattens grid blocks into adapter items while keeping each item's position across all grids.
 */
package com.ralleria.android.neutron.contentblocks.mapper

import com.ralleria.android.neutron.contentblocks.data.ContentBlocksAdapterItemMapper
import com.ralleria.android.neutron.contentblocks.entity.GridBlock
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem
import javax.inject.Inject

class GridBlocksToAdapterItemsMapper @Inject constructor(
    private val contentBlocksAdapterItemMapper: ContentBlocksAdapterItemMapper
) {

    /**
     * Items keep grid order and are numbered globally, so with two grids of 4 and 2 items the last
     * item has index 5. Each call also receives every grid type and the total count of 6.
     */
    fun map(gridBlocks: List<GridBlock>): List<ContentBlockAdapterItem> {
        if (gridBlocks.isEmpty()) {
            return emptyList()
        }

        val items = gridBlocks.flatMap { it.gridItems }.map { it.item }
        return items.mapIndexed { i, item ->
            contentBlocksAdapterItemMapper.mapToAdapterItem(
                grids = gridBlocks.map { it.gridType },
                index = i,
                item = item,
                itemsCount = items.size
            )
        }
    }
}
