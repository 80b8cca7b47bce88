/*
 * Lays out the search grid so that each cell's span comes from the bound adapter's items. Each
 * time an adapter is set, it also attaches a data observer to that adapter.
 */
package com.ralleria.android.neutron.search.internal

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.playplex.databinding.recyclerview.BindableSpanSizeLookup
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewAdapter
import com.ralleria.android.neutron.commons.ui.recyclerview.PreloadGridLayoutManager

/**
 * Layout manager for the search results grid.
 * Span sizes are taken from the items of the bound adapter.
 */
class SearchGridLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    PreloadGridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    val resources: Resources = context.resources

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?,
    ) {
        // Only a BindingRecyclerViewAdapter of SearchGridAdapterItem can be bound here, because
        // the span lookup and the observer below both use this typed adapter.
        val bindingAdapter = newAdapter as BindingRecyclerViewAdapter<SearchGridAdapterItem>
        // The lookup is replaced on every adapter change so that span sizes follow the new
        // adapter's items, using resources read once at construction.
        spanSizeLookup = BindableSpanSizeLookup(bindingAdapter, resources)
        bindingAdapter.registerAdapterDataObserver(
            ScrollToNoSearchResultsIfInserted(
                bindingAdapter,
                this,
            ),
        )
    }
}
