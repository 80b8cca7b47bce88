/*
 * Spaces the items of a linear RecyclerView by giving the first and last items an outer margin on
 * their outside edge and an inner margin everywhere else. getItemOffsets picks one of four cases
 * from the item count and adapter position. Each case sets only the two rect edges along the
 * orientation and leaves the cross-axis edges unchanged. Instances come only from the companion
 * factories, which default to horizontal.
 */
package com.ralleria.android.neutron.commons.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * orientation is compared only with RecyclerView.HORIZONTAL and VERTICAL, so any other value
 * leaves every rect untouched.
 */
class LinearMarginItemDecoration private constructor(
    val marginInner: Int,
    val marginOuterStart: Int,
    val marginOuterEnd: Int,
    val orientation: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A single item gets both outer margins. This is checked first because position 0 would
        // otherwise match the first-item case and lose its end margin.
        if (state.itemCount == 1) {
            updateRectForOnlyItem(outRect)
        } else {
            // A view with no adapter position reports -1 here and falls through to the middle
            // case.
            val itemPosition = parent.getChildAdapterPosition(view)
            when {
                // Example, horizontal with 3 items, inner 8 and outer 16: item 0 gets left 16 and
                // right 8, item 1 gets 8 and 8, and item 2 gets 8 and 16, so neighbours end up 16
                // apart.
                itemPosition == 0 -> updateRectForFirstItem(outRect)
                itemPosition == state.itemCount - 1 -> updateRectForLastItem(outRect)
                else -> updateRectForMiddleItem(outRect)
            }
        }
    }

    private fun updateRectForFirstItem(rect: Rect) {
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                rect.left = marginOuterStart
                rect.right = marginInner
            }

            RecyclerView.VERTICAL -> {
                rect.top = marginOuterStart
                rect.bottom = marginInner
            }
        }
    }

    private fun updateRectForLastItem(rect: Rect) {
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                rect.left = marginInner
                rect.right = marginOuterEnd
            }

            RecyclerView.VERTICAL -> {
                rect.top = marginInner
                rect.bottom = marginOuterEnd
            }
        }
    }

    private fun updateRectForMiddleItem(rect: Rect) {
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                rect.left = marginInner
                rect.right = marginInner
            }

            RecyclerView.VERTICAL -> {
                rect.top = marginInner
                rect.bottom = marginInner
            }
        }
    }

    private fun updateRectForOnlyItem(rect: Rect) {
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                rect.left = marginOuterStart
                rect.right = marginOuterEnd
            }

            RecyclerView.VERTICAL -> {
                rect.top = marginOuterStart
                rect.bottom = marginOuterEnd
            }
        }
    }

    companion object {

        /**
         * Creates a decoration that has inner margins and equal outer margins on both ends.
         */
        fun createSymmetricMargin(marginInner: Int, marginOuter: Int, orientation: Int = RecyclerView.HORIZONTAL): LinearMarginItemDecoration {
            return LinearMarginItemDecoration(marginInner, marginOuter, marginOuter, orientation)
        }

        /**
         * Creates a decoration that has inner and outer margins.
         */
        fun createMargin(
            marginInner: Int,
            marginOuterStart: Int,
            marginOuterEnd: Int,
            orientation: Int = RecyclerView.HORIZONTAL
        ): LinearMarginItemDecoration {
            return LinearMarginItemDecoration(marginInner, marginOuterStart, marginOuterEnd, orientation)
        }
    }
}
