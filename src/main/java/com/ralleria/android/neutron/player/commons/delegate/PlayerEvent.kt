/*
 * A closed set of player events. FirstFrameRenderedEvent is a singleton, so listeners can match it
 * with when or ==.
 */
package com.ralleria.android.neutron.player.commons.delegate

/**
 * Events the player reports to the screens around it (the content-rating badge waits for the first
 * rendered frame).
 */
sealed class PlayerEvent {
    object FirstFrameRenderedEvent : PlayerEvent()
}
