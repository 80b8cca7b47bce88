/*
 * Wraps a SKU view model in one of two adapter items. They differ only in layout and binding
 * variable, so the same view model can be shown either as a full item with details or as text
 * only.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.purchase

import androidx.databinding.ViewDataBinding

import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.ralleria.android.neutron.auth.ui.R
import com.quadafen.playplex.utils.BR

/**
 * Sealed, so a when over the item kind sees exactly these two subclasses.
 */
internal sealed class SkuDetailsAdapterItem(override val bindableItem: SkuDetailsItemViewModel) : BindableAdapterItem {

    class SkuDetailsTextWithDetailsAdapterItem(bindableItem: SkuDetailsItemViewModel) : SkuDetailsAdapterItem(bindableItem) {

        override val layoutId: Int
            get() = R.layout.sku_details_item

        override val bindingId: Int
            get() = BR.viewModel
    }

    /**
     * Binds through textOnlyViewModel instead of viewModel, so its layout must declare that
     * variable name.
     */
    class SkuDetailsTextOnlyAdapterItem(bindableItem: SkuDetailsItemViewModel) : SkuDetailsAdapterItem(bindableItem) {

        override val layoutId: Int
            get() = R.layout.sku_details_text_only_item

        override val bindingId: Int
            get() = BR.textOnlyViewModel
    }
}
