/*
 * Shifts the captions view up while the media controls are visible, and resets it when they are
 * hidden.
 */
package com.ralleria.android.neutron.kids.library.internal.player.ui

import android.view.View
import com.ralleria.android.neutron.player.R
import com.ralleria.android.neutron.player.ui.CaptionsPresenterStrategy

class ShiftCaptionsPresenterStrategy(view: View) : CaptionsPresenterStrategy {

    private val captionsRootView = view.findViewById<View>(R.id.captions_root)

    // Captions move up by the measured height of the lower controls.
    private val captionsViewShift by lazy {
        val controlsView = view.findViewById<View>(R.id.lower_controls_root)
        // Zero for both specs means an unspecified size, so the controls report their wanted
        // height whatever the parent allows.
        controlsView.measure(0, 0)
        -controlsView.measuredHeight.toFloat()
    }

    override fun updateCaptionsShift(areMediaControlsVisible: Boolean) {
        if (areMediaControlsVisible) {
            // The shift is computed once, on the first visible call, so later height changes are
            // not picked up.
            captionsRootView.translationY = captionsViewShift
        } else {
            captionsRootView.translationY = 0f
        }
    }
}
