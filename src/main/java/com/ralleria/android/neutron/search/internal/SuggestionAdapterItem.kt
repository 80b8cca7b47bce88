/*
 * Defines the rows of the suggestion list: one recent-searches header and content rows that each
 * wrap a text view model. Each row names its layout and binding variable.
 */
package com.ralleria.android.neutron.search.internal

import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.search.BR
import com.ralleria.android.neutron.search.R

sealed class SuggestionAdapterItem : BindableAdapterItem {

    /**
     * As a singleton, every header row binds the same string-resource title.
     */
    object Header : SuggestionAdapterItem() {
        override val bindableItem: IText = Text.of(R.string.search_recent_searches)

        override val layoutId: Int
            get() = R.layout.search_suggestion_header_item

        override val bindingId: Int
            get() = BR.title
    }

    /**
     * Each content row binds its view model to the viewModel variable of the simple text layout.
     */
    class Content(override val bindableItem: SearchSimpleTextItemViewModel) : SuggestionAdapterItem() {
        override val layoutId: Int
            get() = R.layout.search_simple_text_item

        override val bindingId: Int
            get() = BR.viewModel
    }
}
