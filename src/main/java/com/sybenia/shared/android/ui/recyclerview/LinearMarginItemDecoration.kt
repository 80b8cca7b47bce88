/*
 * Spaces out the items of a RecyclerView that uses a LinearLayoutManager by setting item offsets
 * along the scroll axis only. The first item gets innerMargin after it, the last gets it before
 * it, and middle items get both. Each gap is therefore twice innerMargin, and the two outer ends
 * get none.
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
 * This allows you to set horizontal and vertical margins on views (items) inside a recycler view
 */
class LinearMarginItemDecoration(private val innerMargin: Int) : ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With a single item there is no gap to make, so outRect is left as passed in.
        if (state.itemCount == 1) {
            return
        }
        // Requires a LinearLayoutManager; any other layout manager, or none, makes this cast
        // throw.
        val orientation = (parent.layoutManager as LinearLayoutManager).orientation
        val recyclerIndexOfView = parent.getChildAdapterPosition(view)
        // Position 0 is matched first, so in a two-item list the second item takes the last
        // branch. With 5 items, 0 is first, 4 is last and 1 to 3 are middle. NO_POSITION (-1)
        // falls into the middle branch.
        when (recyclerIndexOfView) {
            0 -> // first element
                updateFirstItem(outRect, orientation)
            state.itemCount - 1 -> updateLastItem(outRect, orientation)
            else -> updateMiddleItem(outRect, orientation)
        }
    }

    private fun updateFirstItem(rect: Rect, orientation: Int) {
        when (orientation) {
            VERTICAL -> rect.bottom = innerMargin
            HORIZONTAL -> rect.right = innerMargin
        }
    }

    private fun updateLastItem(rect: Rect, orientation: Int) {
        when (orientation) {
            VERTICAL -> rect.top = innerMargin
            HORIZONTAL -> rect.left = innerMargin
        }
    }

    private fun updateMiddleItem(rect: Rect, orientation: Int) {
        when (orientation) {
            VERTICAL -> {
                rect.top = innerMargin
                rect.bottom = innerMargin
            }
            HORIZONTAL -> {
                rect.left = innerMargin
                rect.right = innerMargin
            }
        }
    }
}
