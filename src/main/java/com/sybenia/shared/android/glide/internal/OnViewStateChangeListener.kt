/*
 * Callback that receives the shown drawable and the new drawable state array each time an image
 * view's state changes.
 */
package com.sybenia.shared.android.glide.internal

import android.graphics.drawable.Drawable

/** Told when the drawable state (pressed, focused, selected...) of an image view changes. */
interface OnViewStateChangeListener {
    fun onViewStateChanged(currentDrawable: Drawable, newState: IntArray)
}
