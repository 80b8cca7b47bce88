/*
 * Reports playback analytics for the UVP player to Mux through a MuxStatsExoPlayer monitor. The
 * handler subscribes itself to player events when it is constructed. A playlist event with subtype
 * 1 releases any current monitor and builds a new one from the content data attached to the event,
 * and subtype 2 releases the monitor and clears it. Errors of class 100 have some codes remapped
 * and are then forwarded by hand to the current monitor, because automatic error tracking is
 * switched off. A monitor is built only when the internal player is a SimpleExoPlayer.
 */
package com.melvezo.android.player.delegates

import com.galsavio.android.uvp.player.dao.UVPError
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface
import com.google.android.exoplayer2.SimpleExoPlayer
import com.mux.stats.sdk.core.model.CustomerPlayerData
import com.mux.stats.sdk.core.model.CustomerVideoData
import com.mux.stats.sdk.muxstats.MuxErrorException
import com.mux.stats.sdk.muxstats.MuxStatsExoPlayer
import com.melvezo.android.R
import com.melvezo.android.player.api.UvpPlayerContext
import com.melvezo.android.player.content.UvpData
import com.melvezo.android.player.core.CustomDataKey
import com.melvezo.android.player.core.UVPAPIWrapper
import com.quadafen.functional.Optional
import kotlin.math.roundToLong

class UvpMuxEventHandler(
    private val player: UVPAPIWrapper,
    private val playerContext: UvpPlayerContext
) : EventHandlerInterface {

    private var muxStatsExoPlayer: MuxStatsExoPlayer? = null
    private val customPlayerName: String = "Playplex-UVPNPlayer"

    init {
        // Registration happens in the constructor, so events arrive without a separate start call.
        player.subscribeToEvents(this)
    }

    override fun onEvent(event: UVPEvent) {
        when (event.type) {
            // Playlist events
            18 -> {
                when (event.subType) {
                    1 -> {
                        // Releasing first keeps at most one monitor alive per handler when a new
                        // item starts.
                        release()
                        muxStatsExoPlayer = buildMuxStats(event)
                    }
                    2 -> {
                        release()
                        muxStatsExoPlayer = null
                    }
                }
            }
            // Error events
            9 -> if (event.error.errorClass == 100) errorHandler(event.error)
        }
    }


    private fun getCustomerPlayerData(envKey: String, appName: String): CustomerPlayerData {
        return CustomerPlayerData().apply {
            setEnvironmentKey(envKey)
            setSubPropertyId(appName)
            setPlayerName(customPlayerName)
            setPlayerVersion(player.version)
        }
    }

    private fun getCustomerVideoData(uvpData: UvpData): CustomerVideoData {
        return CustomerVideoData().apply {
            val contentItem = uvpData.contentItem
            setVideoId(contentItem.mgid.toString())
            // videoId reads back the mgid set just above, so the title is the mgid, a space, and
            // the content title, or "null" when the title is absent.
            setVideoTitle("$videoId ${contentItem.title.getOrNull()}")
            setVideoCdn(contentItem.cdn())
            setVideoContentType(contentItem.contentTypeLiteral.getOrNull())
            // Float seconds become rounded milliseconds, e.g. 12.3456 s gives 12346 ms; an absent
            // duration stays null.
            setVideoDuration(contentItem.expectedDurationInSeconds.getOrNull()?.toMilliseconds())
            setVideoIsLive(contentItem.isLive())
            setVideoSeries(contentItem.franchise.getOrNull())
            setVideoSourceUrl(contentItem.source())
            // videoIsLive reads back the value set above, giving "live" or "on-demand".
            setVideoStreamType(videoStreamType(videoIsLive))
        }
    }

    private fun buildMuxStats(event: UVPEvent): MuxStatsExoPlayer? {
        val exoPlayer = player.internalPlayer
        // The content data is the custom-data entry whose key equals the CONTENT key's value.
        val data = event.customData
            ?.find { it.key() == CustomDataKey.CONTENT.value }
            ?.value() as UvpData

        val appName = playerContext.appContext.resources.getString(R.string.mux_app_name)
        val countryCode = data.preparedContentItem.session.countryCode
        // The sub-property id is the app name and the session country code, separated by a space.
        val appCountry = "$appName $countryCode"
        val muxEnvKey = playerContext.muxEnvKey
        val customerVideoData = getCustomerVideoData(data)

        // Any other internal player type yields null, so errors go unreported until the next
        // playlist start builds a monitor.
        return when (exoPlayer) {
            is SimpleExoPlayer -> {
                MuxStatsExoPlayer(
                    playerContext.appContext,
                    exoPlayer,
                    event.playerId,
                    getCustomerPlayerData(muxEnvKey, appCountry),
                    customerVideoData,
                    false
                ).apply {
                    // With automatic tracking off, errors reach Mux only through errorHandler.
                    setAutomaticErrorTracking(false)
                    videoChange(customerVideoData)
                }
            }
            else -> {
                null
            }
        }
    }

    private fun release() {
        if (muxStatsExoPlayer != null)
            muxStatsExoPlayer!!.release()
    }

    private fun Float.toMilliseconds(): Long = (this * 1000).roundToLong()

    private fun <T> Optional<T>.getOrNull(): T? =
        if (isPresent) this.get() else null

    private fun errorHandler(uvpError: UVPError) {
        var errorCode = uvpError.errorCode
        var message = uvpError.message
        // Codes 6040 and 6330 become -2006 and -2007 with fixed messages, and all other codes and
        // messages pass through unchanged.
        when (errorCode) {
            6040 -> {
                errorCode = -2006
                message = "Master M3u8 request error"
            }

            6330 -> {
                errorCode = -2007
                message = "Playlist M3u8 request error"
            }
        }
        muxStatsExoPlayer?.error(MuxErrorException(errorCode, message))
    }

    private fun videoStreamType(isLive: Boolean): String {
        return if (isLive) {
            "live"
        } else {
            "on-demand"
        }
    }
}
