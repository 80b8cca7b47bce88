/*
 * Receives video state changes and progress calls; onProgress carries no value.
 */
package com.ralleria.android.neutron.modulesapi.player.state

interface VideoStateListener {
    fun onStateChanged(state: VideoState)
    fun onProgress()
}
