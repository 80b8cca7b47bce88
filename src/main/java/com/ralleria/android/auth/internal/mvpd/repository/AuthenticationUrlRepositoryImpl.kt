/*
 * Asks the backend for a provider's authentication URL, sending a callback URL tied to this app,
 * and returns only the URL string.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import android.content.Context

import io.reactivex.Single

internal class AuthenticationUrlRepositoryImpl(
    context: Context,
    private val responseRepository: AuthenticationUrlResponseRepository
) : AuthenticationUrlRepository {

    private val callbackUrl = "ralleria://${context.packageName}"

    override fun getAuthenticationUrl(mvpdCode: String): Single<String> {
        return responseRepository.getAuthenticationUrl(mvpdCode, "$callbackUrl/$mvpdCode")
            .map { it.authenticationUrl }
    }
}
