/*
 * Wraps the shared binding adapter so a creation handler can adjust each view holder right after
 * the base class creates it.
 */
package com.ralleria.android.neutron.contentblocks.recycler

import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewAdapter
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewItemViewHolder

class ContentBlocksRecyclerViewAdapter(
    builder: BindingRecyclerViewAdapter.Builder<ContentBlockAdapterItem>,
    private val viewHolderCreationHandler: ViewHolderCreationHandler<ContentBlockAdapterItem>
) : BindingRecyclerViewAdapter<ContentBlockAdapterItem>(builder) {

    override fun onCreated(viewHolder: BindingRecyclerViewItemViewHolder<*, ContentBlockAdapterItem>) {
        super.onCreated(viewHolder)
        // This runs after the base creation finishes, so the handler sees the view holder's item
        // view already created and can change its layout.
        viewHolderCreationHandler.onViewHolderCreated(viewHolder)
    }
}
