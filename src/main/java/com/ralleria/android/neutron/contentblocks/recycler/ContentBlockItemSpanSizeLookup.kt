/*
 * Tells the GridLayoutManager how many spans each content block takes. The count comes from the
 * block's resource values and the cell's position in its line. Results are cached per view type,
 * so all items sharing a view type get the first size computed. invalidateCaches clears both this
 * cache and the grid's span index cache, for example after the span count or resources change.
 */
package com.ralleria.android.neutron.contentblocks.recycler

import android.util.SparseIntArray
import androidx.recyclerview.widget.GridLayoutManager
import com.ralleria.android.neutron.commons.ResourcesWrapper
import com.ralleria.android.neutron.contentblocks.utils.biggerHalf
import com.ralleria.android.neutron.contentblocks.utils.floor
import com.ralleria.android.neutron.contentblocks.utils.lesserHalf

class ContentBlockItemSpanSizeLookup(
    private val adapter: ContentBlocksRecyclerViewAdapter,
    private val layoutManager: GridLayoutManager,
    private val resources: ResourcesWrapper,
    private val spanSizeCache: SparseIntArray = SparseIntArray()
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Lets the grid reuse span indices instead of recomputing them while it scrolls.
     */
    init {
        isSpanIndexCacheEnabled = true
    }

    fun invalidateCaches() {
        invalidateSpanIndexCache()
        spanSizeCache.clear()
    }

    override fun getSpanSize(position: Int): Int {
        val item = adapter.getItem(position) as ContentBlockAdapterItem

        return findSizeInCacheOrCalculate(item.viewTypeId) {
            calculateSpanSize(item.layout)
        }
    }

    /**
     * It reserves lineSize + 1 spacings from the span count, takes the width share of the rest and
     * adds this cell's side spacings. For spanCount 100, spacing 2, lineSize 3, widthShare 0.3 and
     * cellIndex 0, itemLeft is 100 − 4·2 = 92 and itemWidth is 27.6. The result is floor(27.6 + 2
     * + the bigger half of 2).
     */
    private fun calculateSpanSize(layout: ContentBlockLayout): Int {
        val spacing = resources.getFractionOfScreenWidth(layout.spacingRes)
        val lineSize = resources.getInteger(layout.lineSizeRes)
        val widthShare = resources.getFloat(layout.widthShareRes)

        val itemLeft = layoutManager.spanCount - (lineSize + 1) * spacing
        val itemWidth = itemLeft * widthShare

        val leftSideSpacing = if (layout.cellIndex % lineSize == 0) {
            spacing
        } else {
            spacing.lesserHalf()
        }
        val rightSideSpacing = if (layout.cellIndex % lineSize == lineSize - 1) {
            spacing
        } else {
            spacing.biggerHalf()
        }

        return (itemWidth + leftSideSpacing + rightSideSpacing).floor()
    }

    private fun findSizeInCacheOrCalculate(viewTypeId: Int, sizeCalculator: () -> Int): Int {
        // SparseIntArray yields 0 for missing keys, so 0 means "not cached yet"
        val cachedSize = spanSizeCache[viewTypeId]
        // A calculated size of 0 is indistinguishable from a miss, so it would be recomputed on
        // every call.
        if (cachedSize != 0) {
            return cachedSize
        }

        val newSize = sizeCalculator()
        spanSizeCache.put(viewTypeId, newSize)
        return newSize
    }
}
