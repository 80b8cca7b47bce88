/*
 * Picks, once at construction, the name strings for the application access token and the device
 * refresh token to match the given environment, so each environment keeps its own pair.
 */
package com.ralleria.android.auth.internal

import com.ralleria.android.auth.internal.base.network.boundary.EnvironmentName

class TokenKeyProvider(environmentName: EnvironmentName) {

    /**
     * The when has no else branch, so adding an EnvironmentName value will not compile until both
     * properties have a branch for it.
     */
    val keyApplicationAccessToken = when (environmentName) {
        EnvironmentName.PRODUCTION -> "6EYNdK`\\8t*4_zBs"
        EnvironmentName.STAGING -> "stagingEnvAccessToken"
        EnvironmentName.UNKNOWN -> "unknownEnvAccessToken"
    }

    val keyDeviceRefreshToken = when (environmentName) {
        EnvironmentName.PRODUCTION -> "J8Mc%()++ehf8=`$"
        EnvironmentName.STAGING -> "stagingEnvRefreshToken"
        EnvironmentName.UNKNOWN -> "unknownEnvRefreshToken"
    }
}
