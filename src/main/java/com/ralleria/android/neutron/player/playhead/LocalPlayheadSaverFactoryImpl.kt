/*
 * Injected factory that builds a fresh LocalPlayheadSaverImpl on each create call from the player,
 * session store use case and converter it received, so each saver owns its own disposables.
 */
package com.ralleria.android.neutron.player.playhead

import com.ralleria.android.neutron.player.mediator.Player
import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverter
import com.ralleria.android.neutron.player.usecases.StoreSessionForConfigUseCase
import javax.inject.Inject

class LocalPlayheadSaverFactoryImpl @Inject constructor(
    private val player: Player,
    private val storeSessionUseCase: StoreSessionForConfigUseCase,
    private val contentSessionConverter: VMNContentSessionConverter
) : LocalPlayheadSaverFactory {

    /**
     * Each call creates a new instance; none is cached.
     */
    override fun create() = LocalPlayheadSaverImpl(player, storeSessionUseCase, contentSessionConverter)
}
