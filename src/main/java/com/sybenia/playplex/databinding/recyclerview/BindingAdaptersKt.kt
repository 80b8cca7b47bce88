@file:JvmName("BindingAdaptersKt")

package com.sybenia.playplex.databinding.recyclerview

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.sybenia.shared.android.databinding.IntBindingConsumer

/**
 * `app:binder`, `app:items` and `app:onItemBoundAt` on a RecyclerView: the binder shows the items.
 * Nothing happens until both a binder and a list are bound.
 */
@BindingAdapter(value = ["binder", "items", "onItemBoundAt"], requireAll = false)
fun <Item : BindableAdapterItem> RecyclerView._bind(
    binder: BindingRecyclerViewBinder<Item>?,
    items: List<Item>?,
    onItemBoundAt: IntBindingConsumer?
) {
    // With requireAll false, any of the three attributes may be absent. A missing binder or list
    // leaves the RecyclerView unchanged rather than clearing it.
    if (binder == null || items == null) return
    // The binder reuses or replaces the adapter and hands it the list; onItemBoundAt may be null.
    binder.bind(this, items, onItemBoundAt)
}
