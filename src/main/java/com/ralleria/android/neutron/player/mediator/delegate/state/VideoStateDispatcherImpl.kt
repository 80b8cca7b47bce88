/*
 * Passes video state changes and progress ticks to every registered listener, in the order they
 * were added, with one instance shared per activity scope.
 */
package com.ralleria.android.neutron.player.mediator.delegate.state

import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateDispatcher
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateListener
import com.quadafen.playplex.dagger.scope.ActivityScope

import javax.inject.Inject

@ActivityScope
class VideoStateDispatcherImpl @Inject constructor() : VideoStateDispatcher {
    /**
     * Duplicates are kept, so a listener added twice gets each event twice. Adding a listener from
     * inside a callback while dispatch is running would change the list during iteration.
     */
    private val listeners = mutableListOf<VideoStateListener>()

    override fun addListener(listener: VideoStateListener) {
        listeners.add(listener)
    }

    override fun onStateChanged(state: VideoState) {
        listeners.forEach { it.onStateChanged(state) }
    }

    override fun onProgress() {
        listeners.forEach { it.onProgress() }
    }
}
