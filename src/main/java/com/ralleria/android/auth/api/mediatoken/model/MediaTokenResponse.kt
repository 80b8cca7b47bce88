/*
 * Carries a media token string together with its authorized access method.
 */
package com.ralleria.android.auth.api.mediatoken.model

data class MediaTokenResponse(
    val mediaToken: String,
    val authorizedAccessMethod: AuthorizedAccessMethod
)
