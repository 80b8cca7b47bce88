/*
 * Sets the spacing and aspect ratio of each new view holder. It looks up the block layout that the
 * view type handler cached for the holder's view type, then reads line size, spacing and the ratio
 * string from resources. It passes them to the base configureLayout. The handler's getItemViewType
 * must already have seen an item of that view type, or the lookup throws IllegalArgumentException.
 */
package com.ralleria.android.neutron.contentblocks.recycler

import android.content.res.Resources
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewItemViewHolder
import com.sybenia.shared.android.ktx.getFractionOfScreenWidth
import com.ralleria.android.neutron.contentblocks.utils.biggerHalf
import com.ralleria.android.neutron.contentblocks.utils.lesserHalf

class ContentBlockItemLayoutAdjuster(private val viewTypeHandler: ContentBlockViewTypeHandler) :
    ViewHolderCreationHandler<ContentBlockAdapterItem> {

    /**
     * Only delegates to the default implementation.
     */
    override fun configureLayout(
        viewHolder: BindingRecyclerViewItemViewHolder<*, ContentBlockAdapterItem>,
        spacingConfiguration: ViewHolderCreationHandler.SpacingConfiguration,
        dimensionRatio: String
    ) {
        super.configureLayout(viewHolder, spacingConfiguration, dimensionRatio)
    }

    override fun onViewHolderCreated(viewHolder: BindingRecyclerViewItemViewHolder<*, ContentBlockAdapterItem>) {
        val res = viewHolder.view.resources
        val contentBlockLayout = viewTypeHandler.getContentBlockLayout(viewHolder.viewType)
        val spacingConfiguration = getSpacingConfiguration(contentBlockLayout, res)
        val dimensionRatio = res.getString(contentBlockLayout.aspectRatioRes)

        configureLayout(
            viewHolder,
            spacingConfiguration,
            dimensionRatio
        )
    }

    /**
     * A cell at the edge of a line gets the full spacing on that outer side, while inner sides
     * split it. With lineSize 3, cellIndex 0 gets spacing on the left and the bigger half on the
     * right. cellIndex 1 gets the lesser half on the left and the bigger half on the right.
     * cellIndex 2 gets the lesser half on the left and full spacing on the right. The first and
     * fourth values always take the bigger and lesser halves.
     */
    private fun getSpacingConfiguration(
        layout: ContentBlockLayout,
        res: Resources
    ): ViewHolderCreationHandler.SpacingConfiguration {
        val lineSize = res.getInteger(layout.lineSizeRes)
        val spacing = res.getFractionOfScreenWidth(layout.spacingRes)

        return ViewHolderCreationHandler.SpacingConfiguration(
            spacing.biggerHalf(),
            if (isLeftItem(layout, lineSize)) spacing else spacing.lesserHalf(),
            if (isRightItem(layout, lineSize)) spacing else spacing.biggerHalf(),
            spacing.lesserHalf()
        )
    }

    /**
     * Positions wrap per line: cellIndex 3 with lineSize 3 gives 0, so it starts a new line. A
     * lineSize of 0 makes the modulo throw ArithmeticException.
     */
    private fun isLeftItem(layout: ContentBlockLayout, lineSize: Int): Boolean {
        return layout.cellIndex % lineSize == 0
    }

    private fun isRightItem(layout: ContentBlockLayout, lineSize: Int): Boolean {
        return layout.cellIndex % lineSize == lineSize - 1
    }
}
