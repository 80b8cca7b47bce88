/*
 * Sealed adapter items that wrap a content-block view model and forward bind and unbind events to
 * it after the base handling. The Download variant and the Placeholder variant each supply their
 * own layout, the shared viewModel binding id and a fixed view type constant. The constant lets
 * rows and placeholders be told apart.
 */
package com.ralleria.android.neutron.contentblocks.tiles.downloads

import androidx.databinding.ViewDataBinding
import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.ralleria.android.neutron.contentblocks.BR
import com.ralleria.android.neutron.contentblocks.R
import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockItemViewModel

sealed class DownloadRowAdapterItem(
    override val bindableItem: ContentBlockItemViewModel
) : BindableAdapterItem {

    override fun onBound(adapterPosition: Int) {
        super.onBound(adapterPosition)
        // The view model is told about binding only after the base item has handled it.
        bindableItem.onBound()
    }

    override fun onUnBound(adapterPosition: Int) {
        super.onUnBound(adapterPosition)
        // Unbinding mirrors binding, so the view model sees matched onBound and onUnBound calls.
        bindableItem.onUnBound()
    }

    abstract fun getViewType(): Int

    class Download(
        bindableItem: ContentBlockItemViewModel
    ) : DownloadRowAdapterItem(bindableItem) {
        private var viewType: Int = DOWNLOAD_VIEW_TYPE
        override val layoutId: Int = R.layout.contentblocks_download_row_item
        override val bindingId: Int = BR.viewModel

        override fun getViewType() = viewType
    }

    class Placeholder(
        bindableItem: ContentBlockItemViewModel
    ) : DownloadRowAdapterItem(bindableItem) {
        private val viewType: Int = PLACEHOLDER_VIEW_TYPE
        override val layoutId: Int = R.layout.contentblocks_container_download_row_placeholder
        override val bindingId: Int = BR.viewModel

        override fun getViewType() = viewType
    }
}
