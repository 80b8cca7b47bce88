/*
 * Data-binding adapters that set the item width of a RecyclerView's RowLayoutManager, either from
 * a fixed value or from a fraction of the screen width.
 */
package com.ralleria.android.neutron.contentblocks.extension

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.shared.android.ktx.fractionOfScreenWidth
import com.ralleria.android.neutron.contentblocks.recycler.RowLayoutManager

/**
 * The Float is truncated toward zero, so 120.7 becomes a width of 120.
 */
@BindingAdapter("rowItemWidth")
fun RecyclerView._setRowItemWidth(width: Float) = _setRowItemWidth(this, width.toInt())

@BindingAdapter("rowItemWidthScreenFraction")
fun RecyclerView._setRowItemWidthScreenFraction(percent: Float) {
    _setRowItemWidth(this, resources.fractionOfScreenWidth(percent))
}

/**
 * If the layout manager is missing or is not a RowLayoutManager, the width is silently ignored.
 */
private fun _setRowItemWidth(recyclerView: RecyclerView, width: Int) {
    val manager = recyclerView.layoutManager as? RowLayoutManager
    manager?.itemWidth = width
}
