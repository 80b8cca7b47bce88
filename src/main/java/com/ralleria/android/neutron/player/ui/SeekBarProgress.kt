/*
 * A single-callback interface that receives the thumb position as a whole number of pixels.
 */
package com.ralleria.android.neutron.player.ui

/**
 * Told where the seek bar's thumb centre is, in pixels, each time the bar draws.
 */
interface SeekBarProgress {
    fun onProgress(positionInPixels: Int)
}
