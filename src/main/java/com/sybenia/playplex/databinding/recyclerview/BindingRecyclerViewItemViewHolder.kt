package com.sybenia.playplex.databinding.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem

/**
 * Shows one [BindableAdapterItem] through the data binding of its layout.
 */
class BindingRecyclerViewItemViewHolder<Binding : ViewDataBinding, Item : BindableAdapterItem>(
    val binding: Binding
) : RecyclerView.ViewHolder(binding.root) {

    /** The item shown now, or null while none is bound. */
    var item: Item? = null
        private set

    private var boundPosition = RecyclerView.NO_POSITION

    /** Sets [item]'s object on the layout variable [bindingId] and tells the item it is bound. */
    fun bind(item: Item, bindingId: Int, position: Int) {
        this.item = item
        boundPosition = position
        binding.setVariable(bindingId, item.bindableItem)
        binding.executePendingBindings()
        item.onBound(position)
    }

    /** Tells the bound item that it is no longer shown. */
    fun unbind() {
        item?.onUnBound(boundPosition)
        item = null
        boundPosition = RecyclerView.NO_POSITION
    }
}
