/*
 * RecyclerView adapter for bindable items. A view type handler maps positions to view types,
 * layouts and binding variables; onCreateViewHolder inflates the layout, and onBindViewHolder sets
 * the item on a holder. Assigning items swaps the list and notifies RecyclerView, either through a
 * DiffUtil diff or as a full change. The attached RecyclerView is tracked so that new holders get
 * its lifecycle owner.
 */
package com.sybenia.playplex.databinding.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.android.neutron.bindableadapter.BindableAdapter
import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.sybenia.shared.android.databinding.IntBindingConsumer

/**
 * A RecyclerView adapter of [BindableAdapterItem]s: each item is inflated with its layout's data
 * binding and its object set on the layout variable. A new list is applied with DiffUtil, using the
 * comparators of the [Builder], unless the builder turns diffing off.
 */
open class BindingRecyclerViewAdapter<Item : BindableAdapterItem>(
    builder: Builder<Item>
) : RecyclerView.Adapter<BindingRecyclerViewItemViewHolder<*, Item>>(),
    BindableAdapter<Item, BindingRecyclerViewItemViewHolder<*, Item>> {

    /** What a binder hands to the adapter it creates. */
    class Builder<Item : BindableAdapterItem>(
        val viewTypeHandler: BindableAdapter.ViewTypeHandler<Item>,
        val areItemsTheSame: (Item, Item, Int, Int) -> Boolean,
        val areContentsTheSame: (Item, Item, Int, Int) -> Boolean,
        val useDiff: Boolean
    )

    /**
     * Copied from the builder at construction; the builder itself is not kept.
     */
    private val viewTypeHandler = builder.viewTypeHandler
    private val areItemsTheSame = builder.areItemsTheSame
    private val areContentsTheSame = builder.areContentsTheSame
    private val useDiff = builder.useDiff

    /** Run once, right after the next list has been applied. */
    protected var runAfterSetItems: (() -> Unit)? = null

    /** The RecyclerView this adapter is attached to, if any. */
    var attachedRecyclerView: RecyclerView? = null
        /**
         * A private setter, so only the attach and detach callbacks change it.
         */
        private set

    /** Told the position of each item that gets bound. */
    var onItemBoundAt: IntBindingConsumer? = null

    open var items: List<Item> = emptyList()
        set(value) {
            val oldItems = field
            field = value
            // An empty old list has nothing to match, so it gets a full change notice. With
            // useDiff false, every assignment is a full change. For example, old [A, B] and new
            // [A, C, B], where A and B match themselves, give one insert at position 1.
            if (useDiff && oldItems.isNotEmpty()) {
                // calculateDiff runs on the calling thread and finishes before any update is
                // dispatched.
                DiffUtil.calculateDiff(DiffCallback(oldItems, value)).dispatchUpdatesTo(this)
            } else {
                notifyDataSetChanged()
            }
            // Read and cleared before it is invoked, so the callback runs only once and can set a
            // new callback for the next assignment without that one running now.
            runAfterSetItems?.let {
                runAfterSetItems = null
                it.invoke()
            }
        }

    init {
        // Gives the handler this adapter so it can look up items; this happens before RecyclerView
        // can ask for any view type.
        viewTypeHandler.initBindableAdapter(this)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items; the view type handlers rely
     * on this lookup.
     */
    override fun getItem(position: Int): Item = items[position]

    /** The position of [item] in the list, or -1. */
    open fun getItemPosition(item: Item): Int = items.indexOf(item)

    override fun getItemCount(): Int = items.size

    /**
     * Delegated so the handler can record the layout and binding id of the item before its holder
     * is created.
     */
    override fun getItemViewType(position: Int): Int = viewTypeHandler.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingRecyclerViewItemViewHolder<*, Item> {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewTypeHandler.getLayoutId(viewType),
            parent,
            false
        )
        // The holder keeps its viewType; onCreated runs before the holder is returned, so
        // subclasses see it while it is still unbound.
        return BindingRecyclerViewItemViewHolder<ViewDataBinding, Item>(binding, viewType).also { onCreated(it) }
    }

    /**
     * Called for each new view holder; the item layouts observe live data with the lifecycle of the
     * screen that holds the RecyclerView.
     */
    open fun onCreated(viewHolder: BindingRecyclerViewItemViewHolder<*, Item>) {
        // Only when the adapter is attached and the view tree has a lifecycle owner. Otherwise the
        // binding has no owner, and LiveData used in the layout is not observed.
        attachedRecyclerView?.let { ViewTreeLifecycleOwner.get(it) }?.let { owner ->
            viewHolder.binding.lifecycleOwner = owner
        }
    }

    override fun onBindViewHolder(holder: BindingRecyclerViewItemViewHolder<*, Item>, position: Int) {
        val item = getItem(position)
        // Unbinding first tells the previous item it has left before the new item is told it is
        // bound, even when RecyclerView rebinds a holder without recycling it.
        holder.unbind()
        // The binding id comes from the handler, keyed by the item's layout.
        holder.bind(item, viewTypeHandler.getBindingId(item.layoutId), position)
        // Reported after the holder is bound, once per bind, including rebinds of the same
        // position.
        onItemBoundAt?.invoke(position)
    }

    override fun onViewRecycled(holder: BindingRecyclerViewItemViewHolder<*, Item>) {
        // A recycled holder releases its item, so each onBound gets a matching onUnBound.
        holder.unbind()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Compared by identity, so a detach from another RecyclerView does not clear the one
        // tracked now.
        if (attachedRecyclerView === recyclerView) attachedRecyclerView = null
    }

    /**
     * Inner so it can reach the adapter's comparators; the positions passed to them are indexes
     * into the old and the new list.
     */
    private inner class DiffCallback(
        private val oldItems: List<Item>,
        private val newItems: List<Item>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition], oldItemPosition, newItemPosition)

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition], oldItemPosition, newItemPosition)
    }
}
