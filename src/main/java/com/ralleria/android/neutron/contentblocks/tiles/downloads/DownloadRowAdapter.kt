/*
 * Recycler adapter for download row items that runs the base adapter's setup for each newly
 * created view holder and then hands the holder to a DownloadRowItemLayoutAdjuster. That adjuster
 * applies spacing and aspect ratio.
 */
package com.ralleria.android.neutron.contentblocks.tiles.downloads

import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewAdapter
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewItemViewHolder

class DownloadRowAdapter(
    builder: BindingRecyclerViewAdapter.Builder<DownloadRowAdapterItem>,
    private val viewHolderCreationHandler: DownloadRowItemLayoutAdjuster
) : BindingRecyclerViewAdapter<DownloadRowAdapterItem>(builder) {

    override fun onCreated(viewHolder: BindingRecyclerViewItemViewHolder<*, DownloadRowAdapterItem>) {
        super.onCreated(viewHolder)
        viewHolderCreationHandler.onViewHolderCreated(viewHolder)
    }
}
