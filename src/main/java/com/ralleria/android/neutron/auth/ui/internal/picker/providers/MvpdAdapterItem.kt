/*
 * Defines the two kinds of cell in the provider picker grid. Each kind pairs its view model with a
 * layout and an integer resource holding its span width, and both bind through the same viewModel
 * binding variable.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.providers

import com.sybenia.playplex.databinding.recyclerview.GridSpanBindableAdapterItem
import com.ralleria.android.neutron.auth.ui.R
import com.quadafen.playplex.utils.BR

sealed class MvpdAdapterItem : GridSpanBindableAdapterItem {
    override val bindingId: Int = BR.viewModel

    class TopMvpdAdapterItem(
        override val bindableItem: TopMvpdItemViewModel
    ) : MvpdAdapterItem() {
        override val layoutId: Int
            get() = R.layout.mvpd_provider_item
        /**
         * A single-column span, so each top provider fills one grid column.
         */
        override val spanSizeId: Int
            get() = R.integer.auth_picker_mvpd_providers_single_column
    }

    class ViewAllAdapterItem(
        override val bindableItem: TopMvpdViewModel
    ) : MvpdAdapterItem() {
        override val layoutId: Int
            get() = R.layout.mvpd_view_all_item
        /**
         * The view-all cell spans the total column count, so it fills a whole row.
         */
        override val spanSizeId: Int
            get() = R.integer.auth_picker_mvpd_providers_total_column_count
    }
}
