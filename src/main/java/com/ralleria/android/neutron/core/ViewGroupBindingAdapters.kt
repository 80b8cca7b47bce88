/*
 * Inflates a layout given by the "child" attribute into this ViewGroup and passes "childViewModel"
 * to the new binding; either attribute may be left out.
 */
package com.ralleria.android.neutron.core

import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.sybenia.shared.android.ktx.inflate

@BindingAdapter(value = ["child", "childViewModel"], requireAll = false)
fun ViewGroup._bindChild(childLayoutRes: Int?, viewModel: Any?) {
    // A null layout adds nothing, and so does a layout that yields no data binding; every call
    // with a non-null layout appends another child view.
    childLayoutRes?.let { layoutRes ->
        DataBindingUtil.bind<ViewDataBinding>(inflate(layoutRes))?.let { binding ->
            addView(binding.root)
            binding.setVariable(BR.viewModel, viewModel)
        }
    }
}
