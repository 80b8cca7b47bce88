/*
 * A video state listener that can also register other listeners.
 */
package com.ralleria.android.neutron.modulesapi.player.state

interface VideoStateDispatcher : VideoStateListener {
    fun addListener(listener: VideoStateListener)
}
