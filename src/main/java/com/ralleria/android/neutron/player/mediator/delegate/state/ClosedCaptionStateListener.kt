/*
 * Receives only the new state as its single argument; the previous state is not passed.
 */
package com.ralleria.android.neutron.player.mediator.delegate.state

/**
 * Told each time the closed-caption state changes.
 */
interface ClosedCaptionStateListener {
    fun onStateChanged(state: ClosedCaptionState)
}
