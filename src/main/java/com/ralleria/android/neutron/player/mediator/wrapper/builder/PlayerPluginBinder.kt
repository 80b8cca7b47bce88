/*
 * Binds individual player and ad plugins to a VMNPlayerContext by calling each plugin's static
 * bindPlugin. The captions, mediagen overlay, Moat and Open Measurement binds forward the context
 * with at most one value. The controls, FreeWheel and Amazon A9 binds first assemble options from
 * PlayerFeaturesConfig and PlayerGdprTrackers. The injected presenter factory is used only by the
 * controls plugin.
 */
package com.ralleria.android.neutron.player.mediator.wrapper.builder

import android.app.Activity
import com.ralleria.android.neutron.modulesapi.reportingmanagement.PlayerGdprTrackers
import com.ralleria.android.neutron.player.mediator.config.PlayerFeaturesConfig
import com.quadafen.android.amazonads.AmazonA9AppId
import com.quadafen.android.amazonads.AmazonA9BreakPatterns
import com.quadafen.android.amazonads.AmazonA9Plugin
import com.quadafen.android.freewheel.impl.FreewheelPlugin
import com.quadafen.android.player.context.VMNPlayerContext
import com.quadafen.android.player.controls.MediaControlsPlayerBinding
import com.quadafen.android.player.controls.MediaControlsPlugin
import com.quadafen.android.player.moat.MoatTrackerPlugin
import com.quadafen.android.player.plugin.captions.CaptionsPlugin
import com.quadafen.android.player.plugin.openmeasurement.OpenMeasurementPlugin
import com.quadafen.android.player.plugin.overlays.MediagenOverlayPlugin
import com.quadafen.functional.Supplier
import javax.inject.Inject

/**
 * Player PlayerPlugin binder.
 */
class PlayerPluginBinder @Inject constructor(
    private val presenterFactory: MediaControlsPlayerBinding.MediaControlsPresenterFactory
) {

    fun bindCaptionsPlugin(playerContext: VMNPlayerContext) {
        CaptionsPlugin.bindPlugin(playerContext)
    }

    fun bindMediagenOverlayPlugin(playerContext: VMNPlayerContext) {
        MediagenOverlayPlugin.bindPlugin(playerContext)
    }

    fun bindControlsPlugin(
        playerContext: VMNPlayerContext,
        defaultControlsTimeout: Int,
        featuresConfig: PlayerFeaturesConfig
    ) {
        // The timeout is passed as seconds. Ad markers and loading views follow the feature flags.
        val pluginConfig = MediaControlsPlugin.ConfigurationBuilder(playerContext)
            .mediaControlsPresenterFactory(presenterFactory)
            .controlsTimeoutInSeconds(defaultControlsTimeout)
            .showAdMarkers(featuresConfig.areAdMarkersEnabled)
            .showLoadingViews(featuresConfig.loadingViewsEnabled)
            .build()

        MediaControlsPlugin.bindPlugin(pluginConfig)
    }

    fun bindFreewheelPlugin(
        playerContext: VMNPlayerContext,
        featuresConfig: PlayerFeaturesConfig,
        activity: Activity,
        trackers: PlayerGdprTrackers
    ) {
        val pluginOptions = FreewheelPlugin.PluginOptions()
            .playerContext(playerContext)
            .moatEnabled(featuresConfig.isMoatEnabled)
            .amazonA9EnabledStateSupplier(
                Supplier { (featuresConfig.amazonA9AppId != null) && trackers.isAmazonPermissionGranted }
            )
            .amazonA9AppId(featuresConfig.amazonA9AppId)
            .freewheelUserTrackingStateSupplier(
                Supplier { trackers.isFreeWheelPermissionGranted }
            )
            .activity(activity)
            .clickthroughHandler(FreewheelPlugin.HandleClicks.APPLICATION)

        FreewheelPlugin.bindPlugin(pluginOptions)
    }

    fun bindAmazonA9Plugin(
        playerContext: VMNPlayerContext,
        featuresConfig: PlayerFeaturesConfig,
        trackers: PlayerGdprTrackers
    ) {
        // The pattern-id holder is captured once. Each override below reads its property when
        // called, so it returns whatever that holder currently stores.
        val patternIds = featuresConfig.amazonA9BreakPatternIds

        val plugin = AmazonA9Plugin.bindPlugin(
            playerContext,
            AmazonA9AppId(featuresConfig.amazonA9AppId),
            object : AmazonA9BreakPatterns {
                override fun longEpisode(): String? = patternIds.longEpisode
                override fun movie(): String? = patternIds.movie
                override fun shortForm(): String? = patternIds.shortForm
                override fun shortEpisode(): String? = patternIds.shortEpisode
                override fun live(): String? = patternIds.live
            }
        )

        // The enabled state is set once, from consent at bind time, whereas FreeWheel's A9 and
        // tracking suppliers re-read consent on each call.
        plugin.setEnabled(trackers.isAmazonPermissionGranted)
    }

    fun bindMoatTrackerPlugin(playerContext: VMNPlayerContext) {
        MoatTrackerPlugin.bindPlugin(playerContext)
    }

    fun bindOpenMeasurementPlugin(
        playerContext: VMNPlayerContext,
        fullScreenBorderAllowance: Float
    ) {
        // The border allowance is forwarded unchanged.
        OpenMeasurementPlugin.bindPlugin(playerContext, fullScreenBorderAllowance)
    }
}
