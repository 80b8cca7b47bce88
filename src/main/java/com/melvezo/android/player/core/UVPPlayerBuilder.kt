/*
 * Builds UvpPlayer instances typed as VMNVideoPlayer, taking a new wrapper from the provider on
 * each build; by default that is a UVPAPIWrapper with a random player id.
 */
package com.melvezo.android.player.core

import com.melvezo.android.player.api.UvpPlayerContext
import com.quadafen.android.player.api.VMNVideoPlayer

class UVPPlayerBuilder constructor(
    private val playerContext : UvpPlayerContext,
    private val playerProvider: () -> UVPAPIWrapper
) {
    constructor(playerContext : UvpPlayerContext) : this(playerContext, { UVPAPIWrapper() })

    fun build(): VMNVideoPlayer = UvpPlayer(playerProvider.invoke(), playerContext)
}
