/*
 * Binding adapters for ToastView: any non-null signal shows it, and the binding id and view model
 * are passed on only when both are non-null.
 */
package com.ralleria.android.neutron.commons.ui

import androidx.databinding.BindingAdapter

@BindingAdapter("toastDisplaySignal")
fun ToastView.show(signal: ToastDisplaySignal?) {
    signal?.let { show() }
}

@BindingAdapter("toastViewModelBindingId", "toastViewModel")
fun ToastView.bindViewModel(bindingId: Int?, viewModel: Any?) {
    if (bindingId != null && viewModel != null) {
        setBindingData(Pair(bindingId, viewModel))
    }
}
