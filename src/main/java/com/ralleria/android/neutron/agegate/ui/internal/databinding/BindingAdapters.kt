/*
 * Binds an onTouchOutsideChildren attribute on a ViewGroup, so a down touch landing outside every
 * child calls the given listener and is consumed.
 */
package com.ralleria.android.neutron.agegate.ui.internal.databinding

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.sybenia.shared.android.ktx.children
import com.ralleria.android.neutron.agegate.ui.internal.OutsideTouchListener
import com.ralleria.android.neutron.agegate.ui.internal.extension.isInView

@BindingAdapter("onTouchOutsideChildren")
fun ViewGroup._bindOutsideTouchListener(
    outsideTouchListener: OutsideTouchListener?
) {
    // A null listener leaves any touch listener set earlier in place.
    if (outsideTouchListener != null) {
        setOnTouchListener { _, event ->
            // A touch counts as outside only when it is a down event that hits none of the children
            val isOutsideEvent = children.all { view ->
                event.action == MotionEvent.ACTION_DOWN && !event.isInView(view)
            }
            // With no children, all() is vacuously true, so any event, not only a down, reaches
            // the listener.
            if (isOutsideEvent) {
                outsideTouchListener.onTouchOutsideChildren()
                true
            } else {
                false
            }
        }
    }
}
