/*
 * Works out each item's offsets from its span index and span group index, so spacing appears
 * between items and never at the grid's edges.
 */
package com.sybenia.shared.android.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [innerSpacing] pixels between the items of a grid, and none on its outer edges: each item
 * of a row gives its share of the gaps beside it, so all columns stay the same width.
 */
class GridSpacingItemDecoration(private val innerSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item without an adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager
        // Without a GridLayoutManager, everything is treated as one column and each position as
        // its own row.
        val spanCount = layoutManager?.spanCount ?: 1
        val lookup = layoutManager?.spanSizeLookup
        val column = lookup?.getSpanIndex(position, spanCount) ?: 0
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: position

        // For example, with spacing 12 and 3 columns, columns 0, 1 and 2 get left offsets 0, 4, 8
        // and right offsets 8, 4, 0, so every gap adds up to 12.
        outRect.left = column * innerSpacing / spanCount
        outRect.right = innerSpacing - (column + 1) * innerSpacing / spanCount
        // The first row gets no top offset, so the top edge stays flush.
        if (row > 0) outRect.top = innerSpacing
    }
}
