/*
 * Marker types that sort search list items into results, errors and the no-results case, each with
 * its own binding variable and layout.
 */
package com.ralleria.android.neutron.search.internal

import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem

interface SearchAdapterItem : BindableAdapterItem {
    override val bindingId: Int
    override val layoutId: Int

    interface Result : SearchAdapterItem
    interface Error : SearchAdapterItem
    interface NoResults : SearchAdapterItem
}
