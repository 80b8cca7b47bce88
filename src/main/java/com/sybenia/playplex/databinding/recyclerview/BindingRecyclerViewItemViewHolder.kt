/*
 * View holder that sets an item's bound object on its layout's binding and tells the item when it
 * is bound and unbound. It remembers the position so the unbind call can report the same one.
 */
package com.sybenia.playplex.databinding.recyclerview

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem

/**
 * Shows one [BindableAdapterItem] through the data binding of its layout; [viewType] is the view
 * type it was created for (known already while it is being created, unlike getItemViewType()).
 */
class BindingRecyclerViewItemViewHolder<Binding : ViewDataBinding, Item : BindableAdapterItem>(
    val binding: Binding,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {

    /** The root view of the item's layout. */
    val view: View
        get() = itemView

    /** The item shown now, or null while none is bound. */
    var item: Item? = null
        private set

    /**
     * The position given at bind, kept so onUnBound receives the same value as onBound.
     */
    private var boundPosition = RecyclerView.NO_POSITION

    /** Sets [item]'s object on the layout variable [bindingId] and tells the item it is bound. */
    fun bind(item: Item, bindingId: Int, position: Int) {
        this.item = item
        boundPosition = position
        binding.setVariable(bindingId, item.bindableItem)
        // Applies the variable immediately, so the views show the new item before the holder is
        // laid out rather than on a later frame.
        binding.executePendingBindings()
        // Called after the views have been updated for this item.
        item.onBound(position)
    }

    /** Tells the bound item that it is no longer shown. */
    fun unbind() {
        // Reports the position given at bind, not the current adapter position. It does nothing
        // when no item is bound, so a repeated unbind has no effect.
        item?.onUnBound(boundPosition)
        item = null
        boundPosition = RecyclerView.NO_POSITION
    }
}
