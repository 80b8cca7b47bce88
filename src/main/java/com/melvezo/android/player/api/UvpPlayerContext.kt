/*
 * Gives player code one place to reach host services: authentication, the app context, a muxEnvKey
 * string, a principal flag, registered delegates, the session factory and a plugin manager for
 * each player.
 */
package com.melvezo.android.player.api

import android.content.Context
import com.quadafen.android.auth.AuthBridgeProvider
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.plugin.PlayerPluginManager
import com.quadafen.mgmt.RegisteringRepeater

interface UvpPlayerContext {
    val authBridge: AuthBridgeProvider
    val appContext: Context
    val muxEnvKey: String
    val isPrincipalEnabled: Boolean
    val delegator : RegisteringRepeater<VMNPlayerDelegate>
    val sessionServiceProvider: SessionServiceProvider
    
    fun getPluginManager(player: VMNVideoPlayer): PlayerPluginManager
}
