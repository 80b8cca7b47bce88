/*
 * Supplies the timing constants and the data-binding adapters that let layout XML configure and
 * trigger a MessageView.
 */
@file:JvmName("MessageViewKt")

package com.ralleria.android.neutron.kids.library.internal.home.toast

import androidx.databinding.BindingAdapter

/**
 * All three values are in milliseconds.
 */
internal const val ANIMATION_DURATION = 300L
internal const val ANIMATION_START_DELAY = 1000L
internal const val DISPLAY_TIME = 2000L

@BindingAdapter("messageLayout")
fun MessageView.show(layoutResId: Int) {
    this.layoutResId = layoutResId
}

@BindingAdapter("messageDisplaySignal")
fun MessageView.show(displayMessageSignal: DisplayMessageSignal?) {
    // A null signal is ignored, so only a non-null value triggers a display.
    if (displayMessageSignal != null) {
        show()
    }
}

@BindingAdapter("messageViewModelBindingId", "messageViewModel")
fun MessageView.bindViewModel(bindingId: Int?, viewModel: Any?) {
    // Both attributes must be non-null; otherwise any earlier bindingData is kept.
    if (bindingId != null && viewModel != null) {
        bindingData = bindingId to viewModel
    }
}
