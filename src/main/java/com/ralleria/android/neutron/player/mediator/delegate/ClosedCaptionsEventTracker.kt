/*
 * Turns caption controller callbacks into ClosedCaptionState updates for one listener: activation
 * changes become ON or OFF, and any availability other than AVAILABLE becomes UNAVAILABLE.
 */
package com.ralleria.android.neutron.player.mediator.delegate

import com.ralleria.android.neutron.player.mediator.delegate.state.ClosedCaptionState
import com.ralleria.android.neutron.player.mediator.delegate.state.ClosedCaptionStateListener
import com.quadafen.android.player.plugin.captions.CaptionsController

class ClosedCaptionsEventTracker(private val stateListener: ClosedCaptionStateListener) : CaptionsController.ObserverBase() {

    override fun captionsActivationChangedTo(active: Boolean) {
        stateListener.onStateChanged(if (active) ClosedCaptionState.ON else ClosedCaptionState.OFF)
    }

    override fun captionsAvailabilityChangedTo(availability: CaptionsController.CaptionsAvailability) {
        // Becoming AVAILABLE sends nothing here, so after UNAVAILABLE the listener next hears only
        // from an activation change.
        if (availability != CaptionsController.CaptionsAvailability.AVAILABLE) {
            stateListener.onStateChanged(ClosedCaptionState.UNAVAILABLE)
        }
    }
}
