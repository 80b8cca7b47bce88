/*
 * Contract for reaching the AuthBridge that the player uses for media tokens.
 */
package com.quadafen.playplex.player.commons.authbridge

import com.quadafen.android.player.auth.AuthBridge

/**
 * Hands out the AuthBridge the player asks for media tokens through.
 */
interface AuthBridgeProvider {
    val authBridge: AuthBridge
}
