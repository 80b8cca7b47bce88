/*
 * Grid span lookup that reads each item's span from an integer resource, finding the item through
 * the adapter.
 */
package com.sybenia.playplex.databinding.recyclerview

import android.content.res.Resources
import androidx.recyclerview.widget.GridLayoutManager

/** Gives each position of a grid the span of its item's [GridSpanBindableAdapterItem.spanSizeId]. */
class BindableSpanSizeLookup<Item : GridSpanBindableAdapterItem>(
    private val adapter: BindingRecyclerViewAdapter<Item>,
    private val resources: Resources
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Resolved on every call; an unknown resource id throws Resources.NotFoundException, and a
     * position outside the list throws from getItem.
     */
    override fun getSpanSize(position: Int): Int = resources.getInteger(adapter.getItem(position).spanSizeId)
}
