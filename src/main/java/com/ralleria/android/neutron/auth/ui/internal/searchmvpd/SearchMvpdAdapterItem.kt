/*
 * Describes the two kinds of row in the provider search list, a no-results message and a plain
 * text entry, each pairing its view model with its own layout.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.ralleria.android.neutron.auth.ui.BR
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel

sealed class SearchMvpdAdapterItem : BindableAdapterItem {
    /**
     * Both rows bind their view model through the same variable, so each row layout must declare a
     * variable named viewModel.
     */
    override val bindingId: Int = BR.viewModel

    class NoResults(override val bindableItem: SearchMvpdNoResultsViewModel) : SearchMvpdAdapterItem() {
        override val layoutId: Int = R.layout.search_providers_no_results_item
    }

    class Text(override val bindableItem: SearchSimpleTextItemViewModel) : SearchMvpdAdapterItem() {
        override val layoutId: Int = R.layout.search_simple_text_item
    }
}
