package com.ralleria.android.neutron.player.playhead.session

import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig

import javax.inject.Inject

/**
 * This is works for amazon only.
 */
class VMNContentSessionConverterProvider @Inject constructor(
    private val playerFlavorConfig: PlayerFlavorConfig,
    private val contentSessionDecoder: VMNContentSessionDecoder
) {
    /**
     * Builds a new converter on every call, so the A9 app id is read from the flavor config each
     * time rather than cached.
     */
    fun get(): VMNContentSessionConverter {
        //Without an Amazon A9 app id, content sessions are not converted
        return if (playerFlavorConfig.adsConfig.amazonA9AppId.isNullOrEmpty()) {
            VMNContentSessionConverterStub()
        } else {
            VMNContentSessionConverterImpl(contentSessionDecoder)
        }
    }


}
