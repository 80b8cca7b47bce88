/*
 * Wraps a content block view model with its block layout, view type and binding id for the
 * bindable adapter. Bind and unbind callbacks run the base handling first and then reach the view
 * model.
 */
package com.ralleria.android.neutron.contentblocks.recycler

import androidx.databinding.ViewDataBinding
import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem

data class ContentBlockAdapterItem(
    val layout: ContentBlockLayout,
    val viewTypeId: Int,
    override val bindingId: Int,
    override val bindableItem: ContentBlockItemViewModel
) : BindableAdapterItem {
    /**
     * The inflated layout comes straight from the block layout, so items sharing a block layout
     * inflate the same resource.
     */
    override val layoutId: Int = layout.layoutResId

    override fun onBound(adapterPosition: Int) {
        super.onBound(adapterPosition)
        bindableItem.onBound()
    }

    override fun onUnBound(adapterPosition: Int) {
        super.onUnBound(adapterPosition)
        bindableItem.onUnBound()
    }
}
