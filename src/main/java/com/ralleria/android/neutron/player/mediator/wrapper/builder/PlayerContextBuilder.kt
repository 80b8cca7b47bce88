/*
 * Builds a VMNPlayerContext from the given configs and then binds plugins to it. First an
 * AndroidPlayerContext.Builder is filled from PlayerContextConfig, the injected auth bridge and
 * the debug flag, and built. The result then goes through two passes: player plugins first, then
 * ad plugins. Each plugin is bound through PlayerPluginBinder only when its PluginConfig flag is
 * set. The context must exist before either pass, since every bind call takes it as an argument.
 */
package com.ralleria.android.neutron.player.mediator.wrapper.builder

import android.app.Activity
import android.app.Application
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.reportingmanagement.PlayerGdprTrackers
import com.ralleria.android.neutron.player.mediator.config.PlayerContextConfig
import com.ralleria.android.neutron.player.mediator.config.PlayerFeaturesConfig
import com.ralleria.android.neutron.player.mediator.config.PluginConfig
import com.quadafen.android.player.auth.AuthBridge
import com.quadafen.android.player.context.AndroidPlayerContext
import com.quadafen.android.player.context.VMNPlayerContext
import com.quadafen.functional.Supplier
import com.quadafen.playplex.reporting.bento.BentoWrapper
import javax.inject.Inject

/**
 * Forms PlayerContext configuration structure based on passed Config.
 */
class PlayerContextBuilder @Inject constructor(
    private val application: Application,
    private val pluginBinder: PlayerPluginBinder,
    private val bentoWrapper: BentoWrapper,
    private val authBridge: AuthBridge,
    private val appLocalConfig: AppLocalConfig
) {

    fun build(
        config: PlayerContextConfig,
        playerFeaturesConfig: PlayerFeaturesConfig,
        activity: Activity,
        trackers: PlayerGdprTrackers
    ): VMNPlayerContext {

        // When config.advertisingId is null, the builder gets a null supplier. Otherwise the
        // function is wrapped so that it is invoked on every get() call rather than once here.
        val androidPlayerBuilder: AndroidPlayerContext.Builder = AndroidPlayerContext.Builder(
            application,
            config.advertisingId?.let { advertisingId ->
                object : Supplier<String?> {
                    override fun get(): String? = advertisingId()
                }
            }
        )
            .authBridge(authBridge)
            .bufferDepth(config.bufferDepth)
            .gdprUserTrackingStateSupplier(Supplier { trackers.isFreeWheelPermissionGranted })
            .principalEnabled(config.vpnPlaybackBlocked)
            .uvPlayerEnabled(config.uvPlayerEnabled)
            .muxEnvironmentKey(
                if (appLocalConfig.isDebug()) MUX_DEV_ENV_KEY else MUX_PROD_ENV_KEY
            )

        val playerContext = androidPlayerBuilder.build()

        // Player plugins are bound before ad plugins; within each pass, the order follows the
        // if-blocks below.
        applyPlayerPlugins(playerContext, config.pluginConfig, playerFeaturesConfig)

        applyAdsPlugins(playerContext, config.pluginConfig, playerFeaturesConfig, activity, trackers)

        return playerContext
    }

    /**
     * Each flag is checked on its own, so any mix of plugins can be bound, including none.
     */
    private fun applyPlayerPlugins(
        playerContext: VMNPlayerContext,
        pluginConfig: PluginConfig,
        attachedFrom: PlayerFeaturesConfig
    ) {
        if (pluginConfig.captionsEnabled) {
            pluginBinder.bindCaptionsPlugin(playerContext)
        }

        if (pluginConfig.mediaControlsEnabled) {
            pluginBinder.bindControlsPlugin(
                playerContext,
                pluginConfig.controlsTimeout,
                attachedFrom
            )
        }

        if (pluginConfig.mediagenOverlayEnabled) {
            pluginBinder.bindMediagenOverlayPlugin(playerContext)
        }

        // Bento is not bound through the binder; the shared bento instance is handed this context
        // instead.
        if (pluginConfig.bentoEnabled) {
            bentoWrapper.bento.setPlayerContext(playerContext)
        }
    }

    /**
     * adsConfig is the same PlayerFeaturesConfig that build() passes to the player-plugin pass.
     */
    private fun applyAdsPlugins(
        playerContext: VMNPlayerContext,
        pluginConfig: PluginConfig,
        adsConfig: PlayerFeaturesConfig,
        activity: Activity,
        trackers: PlayerGdprTrackers
    ) {
        if (pluginConfig.freeWheelEnabled) {
            // FreeWheel is the only plugin here that receives the Activity.
            pluginBinder.bindFreewheelPlugin(playerContext, adsConfig, activity, trackers)
        }

        if (pluginConfig.amazonA9Enabled) {
            pluginBinder.bindAmazonA9Plugin(playerContext, adsConfig, trackers)
        }

        if (pluginConfig.moatEnabled) {
            pluginBinder.bindMoatTrackerPlugin(playerContext)
        }

        if (pluginConfig.openMeasurementEnabled) {
            // The border allowance comes from PluginConfig rather than from PlayerFeaturesConfig.
            pluginBinder.bindOpenMeasurementPlugin(playerContext, pluginConfig.fullScreenBorderAllowance)
        }
    }
}
