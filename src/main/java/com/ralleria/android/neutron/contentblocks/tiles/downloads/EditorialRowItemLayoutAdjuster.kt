/*
 * Gives every newly created editorial row item view holder a square (RATIO_1_1) layout and a
 * spacing configuration whose second and third values are half the editorial row spacing
 * dimension, with zero for the first and last.
 */
package com.ralleria.android.neutron.contentblocks.tiles.downloads

import android.content.res.Resources
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewItemViewHolder
import com.ralleria.android.neutron.contentblocks.R
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem
import com.ralleria.android.neutron.contentblocks.recycler.ViewHolderCreationHandler


class EditorialRowItemLayoutAdjuster : ViewHolderCreationHandler<ContentBlockAdapterItem> {

    /**
     * Set on each view holder creation, but the lazy values below read it only once, so they keep
     * the first view holder's resources.
     */
    private lateinit var resources: Resources

    /**
     * getDimension is truncated before halving, e.g. 9.0 px becomes 9 and then 4.
     */
    private val horizontalSpacing: Int by lazy {
        resources.getDimension(R.dimen.contentblocks_container_editorial_row_spacing).toInt() / 2
    }

    private val spacingConfiguration by lazy {
        ViewHolderCreationHandler.SpacingConfiguration(
            0,
            horizontalSpacing,
            horizontalSpacing,
            0,
        )
    }

    override fun onViewHolderCreated(viewHolder: BindingRecyclerViewItemViewHolder<*, ContentBlockAdapterItem>) {
        // Must be assigned before configureLayout, because reading spacingConfiguration first
        // would touch the uninitialized lateinit property and throw.
        this.resources = viewHolder.view.resources
        configureLayout(
            viewHolder,
            spacingConfiguration,
            RATIO_1_1,
        )
    }
}
