/*
 * RecyclerView asks getItemOffsets for each child's spacing and lays the child out inside those
 * insets.
 */
package com.ralleria.android.neutron.commons.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a grid: each item gets half of marginInterItem on every side, so neighbours
 * sit marginInterItem apart, and the items of the first row get marginTopBottom above them.
 * With any layout manager other than GridLayoutManager the list counts as one column.
 */
class GridMarginItemDecoration(
    private val marginInterItem: Int,
    private val marginTopBottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division: a marginInterItem of 9 gives 4 per side, so neighbours sit 8 apart.
        val halfMargin = marginInterItem / 2
        outRect.set(halfMargin, halfMargin, halfMargin, halfMargin)

        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position keeps only the half margins.
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // With 3 spans, positions 0 to 2 replace their top half margin with marginTopBottom; each
        // item is taken to fill one span.
        if (position < spanCount) {
            outRect.top = marginTopBottom
        }
    }
}
