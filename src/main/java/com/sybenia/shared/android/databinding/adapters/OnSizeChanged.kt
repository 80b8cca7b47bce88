package com.sybenia.shared.android.databinding.adapters

import com.sybenia.shared.core.Size

/** Called with a view's new size when its width or height changes. */
fun interface OnSizeChanged {
    operator fun invoke(size: Size)
}
