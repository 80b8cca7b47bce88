/*
 * Spaces items by setting padding on the item views themselves and leaves outRect alone, so the
 * decoration adds no offsets. Every item gets outerPadding on the cross-axis sides and at the two
 * ends of the list, and innerPadding on each side that faces a neighbour. This replaces any
 * padding from the item layout.
 */
package com.sybenia.shared.android.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.VERTICAL

/**
 * This allows you to set horizontal and vertical padding on views (items) inside a recycler view
 */
class LinearPaddingItemDecoration(
    private val innerPadding: Int = 0,
    private val outerPadding: Int = 0
) : ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only a LinearLayoutManager, or a subclass, passes this cast.
        val orientation = (parent.layoutManager as LinearLayoutManager).orientation
        val positionOfView = parent.getChildAdapterPosition(view)
        // There is no single-item guard here, so a one-item list takes the first-item branch and
        // keeps innerPadding at its far end. With innerPadding 4 and outerPadding 8 in a vertical
        // list of three, the paddings as left, top, right, bottom are (8,8,8,4), (8,4,8,4) and
        // (8,4,8,8), giving gaps of 8.
        when (positionOfView) {
            0 -> // first element
                setPaddingForFirstItem(view, orientation)
            state.itemCount - 1 -> setPaddingForLastItem(view, orientation)
            else -> setPaddingForMiddleItem(view, orientation)
        }
    }

    /**
     * Each branch sets all four sides, so a recycled view picks up no stale padding from its
     * earlier position.
     */
    private fun setPaddingForFirstItem(view: View, orientation: Int) {
        when (orientation) {
            VERTICAL -> view.setPadding(
                outerPadding,
                outerPadding,
                outerPadding,
                innerPadding
            )
            HORIZONTAL -> view.setPadding(
                outerPadding,
                outerPadding,
                innerPadding,
                outerPadding
            )
        }
    }

    private fun setPaddingForLastItem(view: View, orientation: Int) {
        when (orientation) {
            VERTICAL -> view.setPadding(
                outerPadding,
                innerPadding,
                outerPadding,
                outerPadding
            )
            HORIZONTAL -> view.setPadding(
                innerPadding,
                outerPadding,
                outerPadding,
                outerPadding
            )
        }
    }

    private fun setPaddingForMiddleItem(view: View, orientation: Int) {
        when (orientation) {
            VERTICAL -> view.setPadding(
                outerPadding,
                innerPadding,
                outerPadding,
                innerPadding
            )
            HORIZONTAL -> view.setPadding(
                innerPadding,
                outerPadding,
                innerPadding,
                outerPadding
            )
        }
    }
}
