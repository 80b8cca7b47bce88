/*
 * Exposes three views as read-only properties. Implementers supply the container and the two
 * control views, and callers can only read them through this interface.
 */
package com.ralleria.android.neutron.player.ui

import android.view.View

/**
 * The player's views: the container the video is shown in, and the play/pause and closed-caption
 * controls that accessibility announcements are attached to.
 */
interface VideoPlayerView {
    val container: View
    val playPauseControls: View
    val closedCaptionsControls: View
}
