/*
 * A binding adapter that fades a view in or out while sliding it vertically. A null value or the
 * current state does nothing.
 */
package com.ralleria.android.neutron.commons.ui.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.databinding.BindingAdapter
import com.sybenia.shared.android.ktx.visible

@BindingAdapter("animatedVisible")
fun View._animatedVisible(visible: Boolean?) {
    //avoid animation when the view is already in the requested state
    if (visible == null || visible == this.visible) return
    if (visible) {
        animate()
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    this@_animatedVisible.visibility = View.VISIBLE
                    // When a show starts, visibility and a zero alpha are set, so a GONE view
                    // fades in from transparent and slides from any hide offset back to 0.
                    alpha = 0f
                }
            })
            .alpha(1f)
            .translationY(0f)
            .start()
    } else {
        // A hide fades the view and moves it up by its own height, and it becomes GONE only once
        // the animation ends.
        animate()
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@_animatedVisible.visibility = View.GONE
                }
            })
            .alpha(0f)
            .translationY(-height.toFloat())
            .start()
    }
}
