/*
 * Inflates a child layout through a data binding, appends its root to this ViewGroup, and
 * optionally binds childViewModel to the given variable id.
 */
package com.sybenia.shared.android.databinding.adapters

import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import com.sybenia.shared.android.databinding.BindingInflater

@BindingAdapter(
    value = ["childLayoutId", "childVariableId", "childViewModel"],
    requireAll = false
)
fun ViewGroup._bindChildView(layoutId: Int?, variableId: Int?, viewModel: Any?) {
    layoutId?.apply {
        val childBinding: ViewDataBinding = with(BindingInflater) { this@_bindChildView.unattachedBindingOf(this@apply) }
        // Each call with a layout id appends another child, and existing children are not removed.
        this@_bindChildView.addView(childBinding.root)
        variableId?.let {
            childBinding.setVariable(variableId, viewModel)
        }
    }
}
