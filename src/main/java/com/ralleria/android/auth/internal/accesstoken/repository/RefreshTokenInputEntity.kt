/*
 * Request body of refreshAccessData, carrying the refresh token to send.
 */
package com.ralleria.android.auth.internal.accesstoken.repository

internal data class RefreshTokenInputEntity(
    val refreshToken: String
)
