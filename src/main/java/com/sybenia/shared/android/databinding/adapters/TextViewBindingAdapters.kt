/*
 * Data binding adapter that copies the `selected` attribute onto a TextView's selected state.
 */
package com.sybenia.shared.android.databinding.adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("selected")
fun TextView.bindSelected(isSelected: Boolean) {
    this.isSelected = isSelected
}
