/*
 * Supplies content to the player when the player asks it to load. loadContent asks the prepared
 * item to load and continues in its callback. The callback computes a resume position from the
 * session's playhead and gets a wrapper for the given player id. It attaches the loaded data as
 * custom event data, subscribes a ContentItemEventHandler that forwards to the delegate repeater,
 * and then starts autoplay playback. playerProvider lets wrapper creation be replaced; by default
 * it builds a UVPAPIWrapper from the player id.
 */
package com.melvezo.android.player.providers

import com.galsavio.android.uvp.player.dao.ResourceConfiguration
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider
import com.melvezo.android.player.content.UvpData
import com.melvezo.android.player.content.UvpPreparedContentItem
import com.melvezo.android.player.core.CustomDataKey
import com.melvezo.android.player.core.UVPAPIWrapper
import com.melvezo.android.player.core.UvpCustomData
import com.melvezo.android.player.delegates.ContentItemEventHandler
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.model.PlayheadPosition
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.mgmt.RegisteringRepeater
import com.quadafen.util.time.TimePosition

import java.util.concurrent.TimeUnit

class UvpCustomResourceProvider(private val delegate: RegisteringRepeater<VMNPlayerDelegate>,
                                private val preparedContentItem: UvpPreparedContentItem,
                                private val playerProvider: (String) -> UVPAPIWrapper = { UVPAPIWrapper(playerId = it) }) : AbstractResourceProvider() {

    override fun isSSAI(): Boolean {
        return false
    }

    override fun loadContent(playerId: String, resourceConfiguration: ResourceConfiguration) {
        preparedContentItem.load { videoData ->
            loadVideoData(videoData, playerId, resourceConfiguration)
        }
    }

    private fun loadVideoData(data: UvpData, playerId: String, resourceConfiguration: ResourceConfiguration) {
        // The session position is resolved against the loaded item, and the cast throws if that
        // item is not a VMNContentItem.
        val initPlayhead = PlayheadPosition.toTimePosition(preparedContentItem.session.position,
                data.contentItem as VMNContentItem)

        // Measured from zero, so a playhead 90 seconds in gives a resumePosition of 90000.
        val resumePosition = TimePosition.timeBetween(TimePosition.ZERO, initPlayhead, TimeUnit.MILLISECONDS)

        playerProvider(playerId)
                .apply {
                    // Custom data and the event subscription are set before playVideoData, so
                    // events raised once playback starts carry the data and reach the handler.
                    setCustomDataToEvent(
                            setOf(UvpCustomData(CustomDataKey.CONTENT, data)))
                    subscribeToEvents(ContentItemEventHandler(data, delegate))
                }
                .playVideoData(
                        AbstractResourceProvider.VideoData(0L).apply {
                            // metadata key 602 carries the start position in milliseconds
                            setMetadata(602, resumePosition)
                            setContext(resourceConfiguration.context)
                            // Both the URI and the live flag come from the loaded item.
                            setContentUri(data.contentItem.source())
                            setContentType(1)
                            setAutoPlay(true)
                            setLive(data.contentItem.isLive())
                        }
                )
    }
}
