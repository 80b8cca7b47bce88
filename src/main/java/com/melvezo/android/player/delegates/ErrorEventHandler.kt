/*
 * Handles type 9 events by building a PlayerException from the event's error, using this class's
 * level and code mappings. It passes the exception to the callback, then reports it for
 * instrumentation. Reporting happens only when the event's custom data holds a UvpData content
 * entry. It attaches the source URI and CDN as properties and records an ErrorOccurred milestone
 * on that item's session.
 */
package com.melvezo.android.player.delegates

import com.galsavio.android.uvp.player.dao.CustomData
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface
import com.melvezo.android.player.content.UvpData
import com.melvezo.android.player.core.CustomDataKey
import com.quadafen.android.player.Milestones
import com.quadafen.util.ErrorCode
import com.quadafen.util.PlayerException
import com.quadafen.util.Properties

import java.net.URI

internal class ErrorEventHandler(private val callback: (PlayerException) -> Unit) : EventHandlerInterface {
    override fun onEvent(event: UVPEvent) {
        when(event.type) {
            9 ->
                event.error.asPlayerError(this::errorLevel, this::errorCode).also {
                    callback(it)
                    reportPlaybackException(event, it)
                }
        }
    }

    /**
     * The safe casts make this a no-op when custom data isn't a set, has no content entry, or
     * holds a non-UvpData value. URI.create throws IllegalArgumentException on a malformed source.
     */
    private fun reportPlaybackException(event: UVPEvent, playerException: PlayerException) {
        ((event.customData as? Set<CustomData<*>>)?.firstOrNull{ it.key() == CustomDataKey.CONTENT.value }?.value() as? UvpData)?.apply {
            val session = this.preparedContentItem.instrumentationSession
            val cdn = this.contentItem.cdn()
            val uri = URI.create(this.contentItem.source())
            playerException.addProperty(PlayerException.ErrorUriKey, uri)
                .addProperty(Milestones.ErrorStitchedStreamSourceUrlKey, uri)
                .addProperty(Milestones.ErrorStitchedStreamCdnKey, cdn)
            session.milestoneReached(Milestones.ErrorOccurred,
                Properties()
                    .put(Milestones.ErrorKey, playerException)
            )
        }
    }

    /**
     * Only these two codes get a specific ErrorCode; any other value becomes GENERAL_ERROR.
     */
    private fun errorCode(errorCode: Int): ErrorCode = when(errorCode) {
        6040 ->  ErrorCode.MASTER_M3U8_REQUEST_ERROR
        6330 -> ErrorCode.PLAYLIST_M3U8_REQUEST_ERROR
        else -> ErrorCode.GENERAL_ERROR
    }

    /**
     * Only class 100 is CRITICAL; 101 and every other value are NONFATAL.
     */
    private fun errorLevel(errorClass: Int) = when {
        100 == errorClass -> PlayerException.Level.CRITICAL
        101 == errorClass -> PlayerException.Level.NONFATAL
        else -> PlayerException.Level.NONFATAL
    }
}
