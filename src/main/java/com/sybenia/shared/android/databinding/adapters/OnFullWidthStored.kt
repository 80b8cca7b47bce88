package com.sybenia.shared.android.databinding.adapters

/** Called once a view's full (100%) width has been stored by the width animation adapter. */
fun interface OnFullWidthStored {
    operator fun invoke()
}
