/*
 * Four closed-caption states, exactly one of which holds at a time; ordinals run 0 to 3 in
 * declared order.
 */
package com.ralleria.android.neutron.player.mediator.delegate.state

/**
 * Where the player's closed captions stand: shown, hidden, being loaded, or not offered by the stream.
 */
enum class ClosedCaptionState {
    ON,
    OFF,
    LOADING,
    UNAVAILABLE
}
