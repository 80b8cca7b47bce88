/*
 * A grid layout manager that installs a new BindableSpanSizeLookup each time the RecyclerView's
 * adapter changes. Span sizes then come from the profile adapter's bound items and the context
 * resources captured at construction.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.playplex.databinding.recyclerview.BindableSpanSizeLookup
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewAdapter

class ProfileSelectorLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    val resources: Resources = context.resources

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        // Requires the new adapter to be a non-null BindingRecyclerViewAdapter of
        // ProfileAdapterItem. Any other value, including null when the adapter is removed, makes
        // this cast throw.
        @Suppress("UNCHECKED_CAST")
        val adapter = newAdapter as BindingRecyclerViewAdapter<ProfileAdapterItem>
        spanSizeLookup = BindableSpanSizeLookup(adapter, resources)
    }
}
