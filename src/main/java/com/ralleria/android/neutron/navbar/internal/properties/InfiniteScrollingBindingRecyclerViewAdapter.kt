/*
 * RecyclerView adapter that reports a near-endless item count and maps every position through
 * InfiniteScrollIndexingHelper, so the real items repeat in a loop. Setting items records their
 * count in the helper and queues a scroll to the helper's middle position, so the list can be
 * scrolled both ways.
 */
package com.ralleria.android.neutron.navbar.internal.properties

import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewAdapter

class InfiniteScrollingBindingRecyclerViewAdapter<Item : BindableAdapterItem>(
    builder: BindingRecyclerViewAdapter.Builder<Item>,
    private val infiniteScrollIndexingHelper: InfiniteScrollIndexingHelper
) : BindingRecyclerViewAdapter<Item>(builder) {

    override fun getItemPosition(item: Item): Nothing = throw UnsupportedOperationException("Not supported")

    override var items: List<Item>
        get() = super.items
        set(value) {
            runAfterSetItems = {
                attachedRecyclerView?.scrollToPosition(infiniteScrollIndexingHelper.startingItemPosition)
            }

            super.items = value
            infiniteScrollIndexingHelper.realItemCount = value.size
        }

    override fun getItem(position: Int): Item {
        return super.getItem(infiniteScrollIndexingHelper.getRealItemPosition(position))
    }

    override fun getItemCount(): Int {
        // An empty list reports 0, so getItem is never reached while the helper's count is zero;
        // that case would fail its require check.
        return if (items.isEmpty()) 0 else infiniteScrollIndexingHelper.modifiedItemCount
    }
}
