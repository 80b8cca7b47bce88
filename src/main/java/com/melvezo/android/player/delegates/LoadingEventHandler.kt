/*
 * Tracks a loading indicator from type 6 events, where subtype 1 shows it and subtype 2 hides it,
 * and notifies the callback only on a real change.
 */
package com.melvezo.android.player.delegates

import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface

import kotlin.properties.Delegates

internal class LoadingEventHandler(
    private val callback: (LoadingState) -> Unit
) : EventHandlerInterface {

    enum class LoadingState { SHOWN, HIDDEN}

    /**
     * Starts HIDDEN, so a hide event arriving first triggers no callback.
     */
    private var loadingState by Delegates.observable(LoadingState.HIDDEN) { _, oldValue, newValue ->
        if(newValue != oldValue) callback(newValue)
    }

    override fun onEvent(event: UVPEvent) {
        if (event.type == 6) {
            when (event.subType) {
                1 -> loadingState = LoadingState.SHOWN
                2 -> loadingState = LoadingState.HIDDEN
                else -> {}
            }
        }
    }
}
