/*
 * AccessTokenRepositoryImpl treats a null access token as a cue to refresh with the refresh token.
 */
package com.ralleria.android.auth.internal.accesstoken.model

/**
 * The device's tokens. The access token may be missing (cleared because it expired); the refresh
 * token is always there.
 */
interface AccessData {
    val applicationAccessToken: String?
    val deviceRefreshToken: String
}
