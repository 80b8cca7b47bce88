/*
 * Lets the content-block adapter hand each new view holder to a handler. The default
 * configureLayout applies an aspect ratio and margins to the view holder's inner box.
 */
package com.ralleria.android.neutron.contentblocks.recycler

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewItemViewHolder
import com.ralleria.android.neutron.contentblocks.R

interface ViewHolderCreationHandler<T : BindableAdapterItem> {
    fun onViewHolderCreated(viewHolder: BindingRecyclerViewItemViewHolder<*, T>)

    fun configureLayout(
        viewHolder: BindingRecyclerViewItemViewHolder<*, T>,
        spacingConfiguration: SpacingConfiguration,
        dimensionRatio: String
    ) {
        // An item layout without an innerBox view is left unchanged.
        val innerBox = viewHolder.itemView.findViewById<View>(R.id.innerBox)
        innerBox?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                // This uses ConstraintLayout ratio syntax, for example "16:9".
                this.dimensionRatio = dimensionRatio
                topMargin = spacingConfiguration.topSpacing
                leftMargin = spacingConfiguration.leftSpacing
                rightMargin = spacingConfiguration.rightSpacing
                bottomMargin = spacingConfiguration.bottomSpacing
            }
        }
    }

    class SpacingConfiguration(
        val topSpacing: Int,
        val leftSpacing: Int,
        val rightSpacing: Int,
        val bottomSpacing: Int
    )
}
