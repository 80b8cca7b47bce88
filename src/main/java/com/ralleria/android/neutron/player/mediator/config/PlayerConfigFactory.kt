/*
 * Assembles a PlayerConfig from flavor config, remote config, app configuration and advertising-id
 * storage. Each create call reads these sources afresh, so later calls see updated remote values.
 * Plugin settings are built first, placed in the context config, and paired with the feature
 * settings.
 */
package com.ralleria.android.neutron.player.mediator.config

import com.ralleria.android.neutron.modulesapi.player.AdvertisingIdStorage
import com.ralleria.android.neutron.modulesapi.player.ControlsTimeoutStrategy
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.quadafen.playplex.domain.model.AppConfiguration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerConfigFactory @Inject constructor(
    private var playerRemoteConfigHolder: PlayerRemoteConfigHolder,
    private val playerFlavorConfig: PlayerFlavorConfig,
    private val appConfig: AppConfiguration,
    private val advertIdStorage: AdvertisingIdStorage
) {

    fun create(): PlayerConfig {
        val controlsTimeoutStrategy = playerFlavorConfig.controlsTimeoutStrategy
        // A Remote strategy takes its timeout from remote config, while Default carries its own
        // seconds; the when has no else, so every strategy subtype needs a branch.
        val controlsTimeoutSeconds = when (controlsTimeoutStrategy) {
            is ControlsTimeoutStrategy.Remote -> playerRemoteConfigHolder.playerFlavorRemoteConfig.controlsTimeoutSeconds
            is ControlsTimeoutStrategy.Default -> (playerFlavorConfig.controlsTimeoutStrategy as ControlsTimeoutStrategy.Default).timeoutSeconds
        }

        // Moat and Amazon A9 turn on only when FreeWheel does; with FreeWheel off and an A9 app id
        // set, amazonA9Enabled is still false.
        val pluginConfig = PluginConfig(
            bentoEnabled = playerFlavorConfig.bentoEnabled,
            youboraEnabled = playerFlavorConfig.youboraEnabled,
            controlsTimeout = controlsTimeoutSeconds,
            freeWheelEnabled = playerFlavorConfig.adsConfig.freeWheelEnabled,
            moatEnabled = playerFlavorConfig.adsConfig.freeWheelEnabled && appConfig.isMoatEnabled,
            openMeasurementEnabled = playerFlavorConfig.adsConfig.openMeasurementEnabled,
            amazonA9Enabled = playerFlavorConfig.adsConfig.freeWheelEnabled && (playerFlavorConfig.adsConfig.amazonA9AppId != null),
            mediagenOverlayEnabled = playerFlavorConfig.mediagenOverlayEnabled
        )

        // The lambda defers reading storage until the id is requested, so an id stored after
        // create is still seen.
        val contextConfig = PlayerContextConfig(
            advertisingId = { advertIdStorage.advertisingId },
            pluginConfig = pluginConfig,
            vpnPlaybackBlocked = playerRemoteConfigHolder.playerFlavorRemoteConfig.vpnPlaybackBlocked,
            uvPlayerEnabled = appConfig.uvpPlayerEnabled
        )

        val featuresConfig = PlayerFeaturesConfig(
            areAdMarkersEnabled = playerFlavorConfig.showAdMarkers,
            loadingViewsEnabled = playerFlavorConfig.loadingViewsEnabled,
            isMoatEnabled = appConfig.isMoatEnabled,
            amazonA9AppId = playerFlavorConfig.adsConfig.amazonA9AppId
        )

        return PlayerConfig(contextConfig, featuresConfig)
    }
}
