/*
 * Called with whether the media controls are visible; the captions' shift is decided from that one
 * flag.
 */
package com.ralleria.android.neutron.player.ui

/**
 * Moves the captions out of the way of the media controls while those are showing.
 */
interface CaptionsPresenterStrategy {
    fun updateCaptionsShift(areMediaControlsVisible: Boolean)
}
