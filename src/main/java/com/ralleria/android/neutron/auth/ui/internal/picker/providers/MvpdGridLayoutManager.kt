/*
 * Grid layout manager that takes each item's span width from that item's span resource. It does
 * this by installing a span-size lookup, built from the newly attached binding adapter and the
 * context's resources, whenever the adapter changes.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.providers

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.playplex.databinding.recyclerview.BindableSpanSizeLookup
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewAdapter

class MvpdGridLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kept so that each new span-size lookup can resolve the items' integer span resources.
     */
    val resources: Resources = context.resources

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        // Expects a non-null BindingRecyclerViewAdapter of MvpdAdapterItem; the item type cannot
        // be checked at runtime because generics are erased.
        @Suppress("UNCHECKED_CAST")
        val adapter = newAdapter as BindingRecyclerViewAdapter<MvpdAdapterItem>
        // Replaced on every adapter change, so spans always follow the adapter that is currently
        // attached.
        spanSizeLookup = BindableSpanSizeLookup(adapter, resources)
    }
}
