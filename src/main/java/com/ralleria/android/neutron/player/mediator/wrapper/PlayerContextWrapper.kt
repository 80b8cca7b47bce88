/*
 * Owns one player context per activity scope, built at construction from a freshly created config,
 * the activity and the consent trackers. Construction also binds the beacon plugin when consent
 * allows it, and the Youbora plugin when the config asks for it, so both are attached before any
 * player is built. Callers then build players and content sessions from this same context, prepare
 * sessions through it, and call close when the context is no longer needed.
 */
package com.ralleria.android.neutron.player.mediator.wrapper

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.reportingmanagement.PlayerGdprTrackers
import com.ralleria.android.neutron.player.VideoActivity
import com.ralleria.android.neutron.player.mediator.config.PlayerConfig
import com.ralleria.android.neutron.player.mediator.config.PlayerConfigFactory
import com.ralleria.android.neutron.player.mediator.wrapper.builder.PlayerContextBuilder
import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.android.player.model.VMNVideoItem
import com.quadafen.android.player.plugin.captions.CaptionsPlugin
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.playplex.player.commons.thread.PlayerThread
import com.quadafen.util.ErrorHandler

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@ActivityScope
class PlayerContextWrapper @Inject constructor(
    configFactory: PlayerConfigFactory,
    contextBuilder: PlayerContextBuilder,
    private val activity: VideoActivity,
    private val thread: PlayerThread,
    private val megaBeaconPlugin: MegaBeaconPluginProxy,
    private val youboraPluginProxy: YouboraPluginProxy,
    private val trackers: PlayerGdprTrackers,
    private val countryHolder: GeoCountryCode
) {
    private val config: PlayerConfig = configFactory.create()
    /**
     * Property initializers run in declaration order. The config must therefore exist before this
     * line, and the captions and error-handler fields below read from the context built here.
     */
    private val playerContext = contextBuilder.build(config.contextConfig, config.featuresConfig, activity, trackers)

    /**
     * The lookup result is unwrapped with get(), so construction relies on the context having been
     * built with a captions plugin.
     */
    val captionsPlugin: CaptionsPlugin = playerContext.findPlugin(CaptionsPlugin::class.java).get()
    val errorHandler: ErrorHandler = playerContext.errorHandler

    init {
        enableMegaBeacon()
        // Youbora is bound only when the UV player is off and Youbora is enabled in the plugin
        // config. Beacon binding runs first, with its own consent check.
        if (!config.contextConfig.uvPlayerEnabled && config.contextConfig.pluginConfig.youboraEnabled) {
            enableYoubora()
        }
    }

    /**
     * Each call builds a separate player that does not render off screen, does not start playback
     * by itself, and delivers responses on the player thread's looper.
     */
    fun buildNewPlayer(): VMNVideoPlayer = playerContext.buildPlayer()
        .offScreenRender(false)
        .autoPlay(false)
        .responseLooper(thread.looper)
        .build()

    private fun enableMegaBeacon() {
        // Without beacon consent from the trackers, the plugin is not bound to the context at all.
        if (trackers.isMegaBeaconPermissionGranted) {
            megaBeaconPlugin.bindPlugin(playerContext)
        }
    }

    private fun enableYoubora() {
        youboraPluginProxy.bindPlugin(playerContext, activity)
    }

    /**
     * Releases the context created in the constructor. Nothing in this class rebuilds it, so the
     * wrapper should not be used after this call.
     */
    fun close() {
        playerContext.close()
    }

    fun prepareSession(session: VMNContentSession): PreparedContentItem {
        return playerContext.prepareSession(session)
    }

    fun buildSession(
        videoItem: VideoItem,
        applicationName: String,
        positionMillis: Long = 0
    ): VMNContentSession {
        // Rejects negative positions with IllegalArgumentException. Zero, the default, is
        // accepted.
        require(positionMillis >= 0) {
            "Long | positionMillis | must be greater than zero. positionMillis=$positionMillis"
        }

        // Copies the app's video item field by field. The air date is converted to milliseconds
        // and stays null when it is absent.
        val item = VMNVideoItem(
            videoItem.mgid,
            videoItem.title,
            videoItem.reportingTitle,
            videoItem.seasonNumber,
            videoItem.episodeNumber,
            videoItem.airDate?.toMilliSeconds(),
            videoItem.franchise,
            videoItem.videoServiceUrl
        )

        // The session carries the current geo country code and starts at the given absolute
        // playhead. For example, a positionMillis of 90000 resumes at one and a half minutes.
        return playerContext
            .buildSession(item, applicationName, countryHolder.value)
            .authRequired(videoItem.isAuthRequired)
            .position(PlayheadPosition.absolutePosition(positionMillis, TimeUnit.MILLISECONDS))
            .build()
    }
}
