/*
 * Marks search items shown in a span-sized grid, split into no-results, result and error kinds.
 */
package com.ralleria.android.neutron.search.internal

import com.sybenia.playplex.databinding.recyclerview.GridSpanBindableAdapterItem

interface SearchGridAdapterItem : SearchAdapterItem, GridSpanBindableAdapterItem {

    interface NoResults : SearchGridAdapterItem

    interface Result : SearchGridAdapterItem

    interface Error : SearchGridAdapterItem
}
