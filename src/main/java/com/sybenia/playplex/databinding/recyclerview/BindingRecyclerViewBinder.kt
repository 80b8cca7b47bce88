/*
 * Keeps one adapter per binder and reuses or recreates it as layouts bind the binder to
 * RecyclerViews. bind checks whether the RecyclerView still holds the adapter this binder made. If
 * it does not, bind builds a new adapter from the configured handler, comparators and diff flag,
 * stores it, and sets it on the view. The list and the bound-position listener always go to that
 * adapter, so its diffing applies across updates to the same view.
 */
package com.sybenia.playplex.databinding.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.sybenia.android.neutron.bindableadapter.BindableAdapter
import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.sybenia.android.neutron.bindableadapter.DefaultAreItemsTheSame
import com.sybenia.android.neutron.bindableadapter.MultiViewTypeHandler
import com.sybenia.android.neutron.bindableadapter.defaultAreContentsSame
import com.sybenia.shared.android.databinding.IntBindingConsumer

/**
 * Held by a view model, it puts a list of items into whichever RecyclerView the layout binds it
 * to: the first time for each RecyclerView it makes the adapter with [adapterFactory] (from a
 * [BindingRecyclerViewAdapter.Builder] of its view type handler and comparators), then it hands
 * every new list to that adapter.
 */
class BindingRecyclerViewBinder<Item : BindableAdapterItem>(
    private val viewTypeHandler: BindableAdapter.ViewTypeHandler<Item> = MultiViewTypeHandler(),
    /** false applies each new list as a whole change, without diffing. */
    private val useDiff: Boolean = true,
    private val areContentsTheSame: (Item, Item, Int, Int) -> Boolean = defaultAreContentsSame,
    private val areItemsTheSame: (Item, Item, Int, Int) -> Boolean = DefaultAreItemsTheSame(areContentsTheSame),
    private val adapterFactory: (BindingRecyclerViewAdapter.Builder<Item>) -> BindingRecyclerViewAdapter<Item> =
        { BindingRecyclerViewAdapter(it) }
) {

    /** Comparators named as items and contents checks. */
    constructor(
        areItemsTheSame: (Item, Item, Int, Int) -> Boolean,
        isContentTheSame: (Item, Item, Int, Int) -> Boolean
    ) : this(MultiViewTypeHandler(), true, isContentTheSame, areItemsTheSame)

    /** Only the items check, with a custom adapter. */
    constructor(
        isItemsTheSameFunc: (Item, Item, Int, Int) -> Boolean,
        adapterFactory: (BindingRecyclerViewAdapter.Builder<Item>) -> BindingRecyclerViewAdapter<Item>
    ) : this(MultiViewTypeHandler(), true, defaultAreContentsSame, isItemsTheSameFunc, adapterFactory)

    /** A view type handler, the items check (item identity) and a custom adapter. */
    constructor(
        viewTypeHandler: BindableAdapter.ViewTypeHandler<Item>,
        itemIdentifierComparator: (Item, Item, Int, Int) -> Boolean,
        adapterFactory: (BindingRecyclerViewAdapter.Builder<Item>) -> BindingRecyclerViewAdapter<Item>
    ) : this(viewTypeHandler, true, defaultAreContentsSame, itemIdentifierComparator, adapterFactory)

    // Only the latest adapter is held. Binding to a second RecyclerView replaces it, and binding
    // back to the first one makes yet another new adapter.
    private var adapter: BindingRecyclerViewAdapter<Item>? = null

    /** The adapter made for the RecyclerView bound last, if any. */
    val currentAdapter: BindingRecyclerViewAdapter<Item>?
        get() = adapter

    /** Shows [items] in [recyclerView]; [onItemBoundAt] is told each bound position. */
    fun bind(recyclerView: RecyclerView, items: List<Item>, onItemBoundAt: IntBindingConsumer?) {
        val current = adapter
        // Reuse needs both an existing adapter and this RecyclerView still holding it; a view
        // whose adapter was set elsewhere gets a fresh one.
        val target = if (current != null && recyclerView.adapter === current) {
            current
        } else {
            // A new adapter starts with an empty list, so its first items arrive as a full change
            // rather than a diff.
            adapterFactory(
                BindingRecyclerViewAdapter.Builder(viewTypeHandler, areItemsTheSame, areContentsTheSame, useDiff)
            ).also {
                // Stored so the next bind to this view can reuse it, and currentAdapter returns
                // it.
                adapter = it
                // Setting the adapter makes RecyclerView call onAttachedToRecyclerView, so the
                // adapter knows its view before any holder is created.
                recyclerView.adapter = it
            }
        }
        // Replaced on every bind, so a null from the layout removes an earlier listener.
        target.onItemBoundAt = onItemBoundAt
        // The items setter either diffs against the previous list or sends a full change, as the
        // adapter's useDiff and old list decide.
        target.items = items
    }
}
