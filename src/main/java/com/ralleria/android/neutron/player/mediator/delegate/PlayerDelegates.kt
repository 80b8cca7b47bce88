/*
 * Registers delegates with a player and with its caption controller, and stores an undo action for
 * each registration. This lets unregisterAllDelegates detach everything in one call.
 */
package com.ralleria.android.neutron.player.mediator.delegate

import com.ralleria.android.neutron.player.mediator.wrapper.PlayerContextWrapper
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.plugin.captions.CaptionsController

class PlayerDelegates(private val player: VMNVideoPlayer, private val playerContextWrapper: PlayerContextWrapper) {

    private val disposables = mutableListOf<Function0<Unit>>()

    fun registerDelegate(delegate: VMNPlayerDelegate) {
        player.registerDelegate(delegate)
        disposables.add { player.unregisterDelegate(delegate) }
    }

    /**
     * If the captions plugin has no controller for this player, the observer is not registered and
     * no undo action is stored.
     */
    fun registerDelegate(delegate: CaptionsController.Observer) {
        getCaptionController()?.let {
            it.registerDelegate(delegate)
            disposables.add { it.unregisterDelegate(delegate) }
        }
    }

    private fun getCaptionController(): CaptionsController? {
        return playerContextWrapper.captionsPlugin.interfaceFor(player).orElseGet(NullCaptionControllerSupplier)
    }

    /**
     * Each stored undo runs, and then the list is cleared, so a second call does nothing until new
     * delegates are registered.
     */
    fun unregisterAllDelegates() {
        disposables.forEach { it() }
        disposables.clear()
    }
}
