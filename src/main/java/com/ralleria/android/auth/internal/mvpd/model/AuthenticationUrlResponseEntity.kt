/*
 * Carries the one field that AuthenticationUrlRepositoryImpl reads out of the response.
 */
package com.ralleria.android.auth.internal.mvpd.model

internal data class AuthenticationUrlResponseEntity(
    val authenticationUrl: String
)
