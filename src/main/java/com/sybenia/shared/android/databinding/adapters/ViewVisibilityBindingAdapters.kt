/*
 * Maps a nullable Boolean to View visibility; null leaves the visibility unchanged.
 */
package com.sybenia.shared.android.databinding.adapters

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(visible: Boolean?) {
    if (visible != null) {
        // false removes the view from the layout, while visibleOrInvisible below keeps its space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("visibleOrInvisible")
fun View.setVisibleOrInvisible(visible: Boolean?) {
    if (visible != null) {
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
