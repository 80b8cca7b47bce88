/*
 * Wraps every drawable Glide delivers in a stateful wrapper. The wrapper compares each state the
 * view pushes with the one before and passes only changed states to the listener.
 */
package com.sybenia.shared.android.glide.internal

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

/**
 * Shows the loaded drawable wrapped so that a change of the view's drawable state reaches
 * [listener], which loads the image of the new state.
 */
class StatefulImageViewTarget(view: ImageView) : DrawableImageViewTarget(view) {

    var listener: OnViewStateChangeListener? = null

    override fun setResource(resource: Drawable?) {
        // A null resource is passed on unwrapped.
        super.setResource(resource?.let { StateTrackingDrawable(it) })
    }

    private inner class StateTrackingDrawable(private val image: Drawable) : DrawableWrapper(image) {
        private var lastState: IntArray? = null

        /**
         * Because the wrapper reports itself as stateful, the view pushes states to it even when
         * the wrapped image has none.
         */
        override fun isStateful(): Boolean = true

        override fun onStateChange(state: IntArray): Boolean {
            val changed = super.onStateChange(state)
            val previous = lastState
            lastState = state.copyOf()
            // The first state only sets the baseline. For example, pressed after default calls the
            // listener, but default twice does not.
            if (previous != null && !previous.contentEquals(state)) {
                listener?.onViewStateChanged(image, state.copyOf())
            }
            return changed
        }
    }
}
