/*
 * Binds one player id to the shared UVPAPI so callers can drive a single player without passing
 * the id on each call. Each property and method forwards to uvpApi with playerId, adding fixed
 * flags where the underlying call takes more arguments. The exceptions are isDebugMode and
 * version, which are not tied to the id. The id defaults to a random UUID, so each wrapper built
 * with defaults addresses its own player. Both constructor parameters have defaults and can be
 * supplied instead.
 */
package com.melvezo.android.player.core

import android.app.Activity
import com.galsavio.android.uvp.player.dao.BaseResourceConfiguration
import android.view.View
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface
import com.galsavio.android.uvp.player.dao.CustomData
import com.galsavio.android.uvp.player.dao.TrackFormat
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider
import com.galsavio.android.uvp.player.uvp_api.UVPAPI
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException

import java.util.UUID

class UVPAPIWrapper constructor (
    private val uvpApi: UVPAPI = UVPAPI.getInstance(),
    private val playerId: String = UUID.randomUUID().toString()
) {
    val duration
        get() = uvpApi.getDuration(playerId)

    val playerPosition: Long
        get() = uvpApi.getPlayerPosition(playerId)

    var isDebugMode: Boolean
        get() = uvpApi.isDebugMode
        set(value) { uvpApi.isDebugMode = value }

    /**
     * Both pass a fixed true as the last argument, as seekTo does.
     */
    fun play() = uvpApi.play(playerId, true)
    fun pause() = uvpApi.pause(playerId, true)

    val isAutoPlay: Boolean
        get() = uvpApi.isAutoPlay(playerId)

    val isPlaying: Boolean
        get() = uvpApi.isPlaying(playerId)

    fun seekTo(position : Long) = uvpApi.seekTo(playerId, position, true)

    /** The player renders into the surface view from now on. */
    fun createInlinePlayer(surface : View) = uvpApi.createInlinePlayer(playerId, surface)

    fun playResources(configuration : ResourceConfigurationInterface) = uvpApi.playResources(playerId, configuration)

    fun subscribeToEvents(eventHandler : EventHandlerInterface) = uvpApi.subscribeToEvents(playerId, eventHandler)

    /**
     * Passes two fixed true flags; UvpPlayer supplies R.id.subtitle_view as the view id.
     */
    fun setClosedCaptionView(viewId: Int) = uvpApi.setClosedCaptionView(playerId, viewId, true, true)

    fun playVideoData(videoData : AbstractResourceProvider.VideoData) = uvpApi.playVideoData(playerId, videoData)

    /**
     * The set holds UvpCustomData entries, which compare by key only, so it carries at most one
     * value per CustomDataKey.
     */
    fun setCustomDataToEvent(set : Set<UvpCustomData<*>>) = uvpApi.setCustomDataToEvent(playerId, set)

    fun notifyError(e : Exception, exceptionProperties : ExceptionProperties) = uvpApi.notifyError(playerId, exceptionProperties, e)

    /**
     * The getter queries UVPAPI again on every read, so the set can differ between reads.
     */
    val customDataFromEvent : Set<CustomData<*>> get() = uvpApi.getCustomDataFromEvent(playerId)

    val closedCaptionSelected get() = uvpApi.getClosedCaptionSelected(playerId)

    val audioTrackCount get() = uvpApi.getAudioTrackCount(playerId)

    val closedCaptionTrackCount get() = uvpApi.getClosedCaptionTrackCount(playerId)

    @Throws(UVPAPIException::class)
    fun getAudioTrackFormat(trackIndex : Int) : TrackFormat = uvpApi.getAudioTrackFormat(playerId, trackIndex)

    @Throws(UVPAPIException::class)
    fun getClosedCaptionTrackFormat(trackIndex : Int)  : TrackFormat = uvpApi.getClosedCaptionTrackFormat(playerId, trackIndex)

    /**
     * The language may be null and is passed on unchanged.
     */
    fun setClosedCaptionLanguage(language : String?) = uvpApi.setClosedCaptionSelected(playerId, language)

    fun setAudioTrack(index: Int) = uvpApi.setAudioTrack(playerId, index)

    /**
     * The unit is seconds; UvpPlayer sets 20 before playing resources.
     */
    fun setBufferingTimeout(timeoutInSeconds: Long) = uvpApi.setBufferingTimeout(playerId, timeoutInSeconds)

    @Throws(UVPAPIException::class)
    fun destroyAndUnload() = uvpApi.destroyAndUnload(playerId)

    /**
     * UvpPlayer.close calls destroy first and then this.
     */
    fun unload() = uvpApi.unload(playerId)

    /** Opens the current ad's click-through URL (with its click tracking); nothing without an ad. */
    fun openAdClickThrough(activity: Activity) {
        uvpApi.getCurrentAd(playerId)?.let { uvpApi.openWebView(playerId, activity, it, null) }
    }

    fun destroy() = uvpApi.destroy(playerId)

    /**
     * Typed Any? as UVPAPI returns it, so callers must cast to the concrete player type.
     */
    val internalPlayer: Any? get() = uvpApi.getInternalPlayer(playerId)

    /**
     * Static call: every wrapper reports the same version.
     */
    val version: String get() = UVPAPI.getVersion()

    /**
     * The defaults describe the foreground case. UvpPlayer calls setBackground() with every
     * default when given a view, and setBackground(true) when it gets none.
     */
    fun setBackground(
        backgroundFlag : Boolean = false,
        releaseDecoderFlag : Boolean = false,
        autoPlay : Boolean = false,
        userInitiatedFlag : Boolean = true
    )
    {
        uvpApi.setBackground(playerId, backgroundFlag, releaseDecoderFlag, autoPlay, userInitiatedFlag)
    }
}
