/*
 * Data binding adapters that add spacing item decorations to a RecyclerView from float attributes,
 * and smoothly scroll it to position 0 when a flag is true.
 */
package com.sybenia.shared.android.databinding.adapters

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.shared.android.ui.recyclerview.GridSpacingItemDecoration
import com.sybenia.shared.android.ui.recyclerview.LinearMarginItemDecoration

@BindingAdapter("itemInnerSpacing")
fun RecyclerView._gridItemSpacings(innerSpacing: Float?) {
    // A null spacing returns before any decoration is added; otherwise the float is truncated to
    // an int, so 12.7 becomes 12.
    addItemDecoration(innerSpacing?.run { GridSpacingItemDecoration(toInt()) } ?: return)
}

@BindingAdapter("linearLayoutItemSpacing")
fun RecyclerView._bindLinearLayoutItemSpacing(innerSpacing: Float?) {
    addItemDecoration(innerSpacing?.run { LinearMarginItemDecoration(toInt()) } ?: return)
}

@BindingAdapter("scrollToTop")
fun RecyclerView.scrollToTop(scrollToTop: Boolean?) {
    // Null and false both leave the scroll position unchanged.
    if (scrollToTop == true) smoothScrollToPosition(0)
}
