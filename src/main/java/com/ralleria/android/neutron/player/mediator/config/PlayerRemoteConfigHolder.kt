/*
 * A singleton that reads three AppConfiguration values once, at injection, into a
 * PlayerFlavorRemoteConfig.
 */
package com.ralleria.android.neutron.player.mediator.config

import com.quadafen.playplex.domain.model.AppConfiguration

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerRemoteConfigHolder @Inject constructor(appConfiguration: AppConfiguration) {

    /**
     * Arguments are positional, so their order must match the PlayerFlavorRemoteConfig
     * constructor.
     */
    val playerFlavorRemoteConfig = PlayerFlavorRemoteConfig(
        appConfiguration.videoPlayerControlsAutoHideTime,
        appConfiguration.principalEnabled,
        appConfiguration.isMoatEnabled
    )
}
