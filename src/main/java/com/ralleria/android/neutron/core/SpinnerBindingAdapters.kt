/*
 * Lets a layout tint a ProgressBar's indeterminate drawable through a binding attribute; a null
 * color leaves the drawable untouched.
 */
package com.ralleria.android.neutron.core

import android.graphics.PorterDuff
import android.widget.ProgressBar

import androidx.databinding.BindingAdapter

@BindingAdapter("indeterminateTint")
fun ProgressBar._indeterminateTint(color: Int?) {
    if (color != null) {
        indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
