/*
 * Observes the search grid adapter and scrolls the grid back to the top when a batch inserted at
 * position 0 starts with a NoResults item, which keeps that placeholder in view.
 */
package com.ralleria.android.neutron.search.internal

import androidx.recyclerview.widget.RecyclerView

import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewAdapter

class ScrollToNoSearchResultsIfInserted(
    private val adapter: BindingRecyclerViewAdapter<SearchGridAdapterItem>,
    private val layoutManager: SearchGridLayoutManager
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(
        positionStart: Int, itemCount: Int
    ) {
        // Insertions that start at any other position are ignored.
        if (positionStart == 0) {
            adapter.getItem(positionStart)?.let {
                if (it is SearchGridAdapterItem.NoResults) {
                    layoutManager.scrollToPosition(0)
                }
            }
        }
    }
}
