/*
 * Contract for showing, hiding and querying controls and restarting their display timer.
 */
package com.ralleria.playplex.tv.modulesapi.mediacontrols

interface MediaControlsClientController {
    fun hideControls()
    fun showControls()
    val controlsVisible: Boolean
    fun resetDisplayTimer()
}
