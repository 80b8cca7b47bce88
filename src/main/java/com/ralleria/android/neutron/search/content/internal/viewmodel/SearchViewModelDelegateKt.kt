/*
 * Adds list building for adapter items.
 */
@file:JvmName("SearchViewModelDelegateKt")

package com.ralleria.android.neutron.search.content.internal.viewmodel

import com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem

/**
 * Returns a new mutable list with the receiver first, followed by the given items in their order.
 */
operator fun SearchContentAdapterItem.plus(items: List<SearchContentAdapterItem>) =
    mutableListOf<SearchContentAdapterItem>().apply {
       addAll(items)
       add(0, this@plus)
    }
