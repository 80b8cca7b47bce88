/*
 * Used when there is no auth bridge: it reports the NO_NAME provider and answers each request at
 * once with NO_TOKEN.
 */
package com.quadafen.android.player.auth

internal class AuthBridgeNoBridge : AuthBridge {

    override fun getCurrentProvider(): AuthProvider = AuthProvider.NO_NAME

    override fun requestAuthInfo(requestResults: AuthBridge.RequestResults) {
        requestResults.authInfoProvided(AuthProvider.NO_NAME, AuthToken.NO_TOKEN)
    }
}
