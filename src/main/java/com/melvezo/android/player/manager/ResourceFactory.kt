/*
 * Builds a player resource configuration for a content session by pairing a newly prepared content
 * item with a custom resource provider and the most recently received video surface. Setting
 * playerView passes surfaceConsumer to the playback target's view-available signal, and that
 * consumer stores the delivered view in surface. buildResourceFor reads surface when it is called,
 * so a configuration built before any surface arrives gets null. Delegates are registered on the
 * player context's delegator, and each provider is given that same repeater.
 */
package com.melvezo.android.player.manager

import android.view.View

import com.melvezo.android.R
import com.melvezo.android.player.api.UvpPlayerContext
import com.melvezo.android.player.configuration.UvpCustomResourceConfiguration
import com.melvezo.android.player.configuration.UvpResourceConfiguration
import com.melvezo.android.player.content.UVPContentLoader
import com.melvezo.android.player.content.UvpPreparedContentItem
import com.melvezo.android.player.providers.UvpCustomResourceProvider
import com.quadafen.android.player.VideoPlaybackTarget
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.functional.Consumer
import com.quadafen.mgmt.RegisteringRepeater
import com.quadafen.util.PlayerException

class ResourceFactory(private val playerContext: UvpPlayerContext, errorHandler: (PlayerException) -> Unit) {

    /**
     * The assigned view must contain a VideoPlaybackTarget with id video_player, or the cast
     * throws; assigning null clears the field but leaves the stored surface as it was.
     */
    var playerView: View? = null
        set(value) {
            value?.apply {
                (this.findViewById<View>(R.id.video_player) as VideoPlaybackTarget)
                        .viewAvailableSignal
                        .notify(true, surfaceConsumer)
            }
            field = value
        }

    private val playerRepeater = playerContext.delegator

    private val contentLoader = UVPContentLoader(playerContext, errorHandler)
    /**
     * Holds the last view delivered through surfaceConsumer; nothing here resets it.
     */
    private var surface: View? = null

    private val surfaceConsumer = Consumer<View> {
        surface = it
    }

    /**
     * Each call creates a fresh prepared item and provider, and the surface is read at call time,
     * so surfaces that arrive later do not reach configurations already built.
     */
    fun buildResourceFor(session: VMNContentSession): UvpResourceConfiguration {
        return UvpPreparedContentItem(
                session,
                playerContext.sessionServiceProvider,
                contentLoader)
                .let { preparedItem ->
                    UvpCustomResourceConfiguration(playerContext.appContext)
                            .apply {
                                // metadata key 1000 carries the custom resource provider
                                setMetadata(1000, UvpCustomResourceProvider(playerRepeater, preparedItem))
                                setVideoSurface(surface)
                            }
                }
    }

    fun unregisterDelegate(delegate: VMNPlayerDelegate) = playerRepeater.unregisterDelegate(delegate)

    fun registerDelegate(delegate: VMNPlayerDelegate) = playerRepeater.registerDelegate(delegate)
}
