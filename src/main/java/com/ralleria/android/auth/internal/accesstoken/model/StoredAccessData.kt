/*
 * Implements AccessData with a nullable access token but a required refresh token.
 */
package com.ralleria.android.auth.internal.accesstoken.model

internal data class StoredAccessData(
    override val applicationAccessToken: String?,
    override val deviceRefreshToken: String
) : AccessData
