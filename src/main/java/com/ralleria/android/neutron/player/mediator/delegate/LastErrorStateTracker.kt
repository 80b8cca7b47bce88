/*
 * Keeps the most recent serious player error in a LastErrorHolder and ignores video state and
 * progress callbacks.
 */
package com.ralleria.android.neutron.player.mediator.delegate

import com.ralleria.android.neutron.modulesapi.helpshift.LastErrorHolder
import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.quadafen.util.PlayerException
import javax.inject.Inject

class LastErrorStateTracker @Inject constructor(
private val lastErrorHolder: LastErrorHolder
) : ErrorStateTracker() {

    /**
     * Only FATAL and CRITICAL levels overwrite the stored error. Any other level leaves the
     * previously stored error in place.
     */
    override fun didEncounterError(exception: PlayerException) {
        when (exception.level) {
            PlayerException.Level.FATAL,
            PlayerException.Level.CRITICAL ->
                lastErrorHolder.setLastError(exception)
            else -> Unit
        }
    }

    override fun onStateChanged(state: VideoState) = Unit

    override fun onProgress() = Unit
}
