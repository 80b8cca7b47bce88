/*
 * Configures each new download row view holder with spacing and a 1:1 ratio. The spacing values
 * are lazy and depend on resources, which are captured from the first holder. They are therefore
 * computed once and reused for every later holder, so onViewHolderCreated must run before any of
 * them is read.
 */
package com.ralleria.android.neutron.contentblocks.tiles.downloads

import android.content.res.Resources
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewItemViewHolder
import com.sybenia.shared.android.ktx.fractionOfScreenWidth
import com.ralleria.android.neutron.contentblocks.R
import com.ralleria.android.neutron.contentblocks.recycler.ViewHolderCreationHandler

class DownloadRowItemLayoutAdjuster : ViewHolderCreationHandler<DownloadRowAdapterItem> {
    override fun onViewHolderCreated(viewHolder: BindingRecyclerViewItemViewHolder<*, DownloadRowAdapterItem>) {
        resources = viewHolder.view.resources
        configureLayout(viewHolder, spacingConfiguration, RATIO_1_1)
    }

    private lateinit var resources: Resources

    private val gridCellSpacing: Int by lazy {
        resources.fractionOfScreenWidth(resources.getFraction(R.fraction.grid_cell_spacing, 1, 1))
    }

    /**
     * Half of the grid cell spacing goes into each of the two middle slots of the configuration;
     * the outer slots are zero.
     */
    private val horizontalSpacing: Int by lazy { gridCellSpacing / 2 }

    private val spacingConfiguration: ViewHolderCreationHandler.SpacingConfiguration by lazy {
        ViewHolderCreationHandler.SpacingConfiguration(0, horizontalSpacing, horizontalSpacing, 0)
    }
}
