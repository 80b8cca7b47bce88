/*
 * Runs inside OkHttp's chain for every request. It fetches a token from the repository, which may
 * block while a token is generated or refreshed, sends the request with that token, and checks the
 * answer. The retried response is returned whatever it says, so one request causes at most one
 * refresh and cannot loop.
 */
package com.ralleria.android.auth.internal.accesstoken.boundary

import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import com.ralleria.android.auth.api.base.network.boundary.getAuthSuiteBackendError
import com.ralleria.android.auth.internal.accesstoken.repository.AccessTokenRepository
import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Sends the device access token with every auth server request. When the server answers that the
 * token needs a refresh, or has expired, the token is refreshed once and the request sent again.
 */
class AccessTokenInterceptor(
    private val accessTokenRepository: AccessTokenRepository,
    private val errorParser: JsonParser<AuthSuiteBackendError>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val accessToken = accessTokenRepository.getAccessToken()
        // header() replaces any Authorization header the caller set, so each try carries exactly
        // one token.
        val response = chain.proceed(request.withAccessToken(accessToken))
        if (!response.asksForNewToken()) {
            return response
        }
        // The first response is closed before proceeding again, as OkHttp expects when a response
        // is dropped.
        response.close()
        val refreshedToken = accessTokenRepository.refreshAccessToken(accessToken)
        return chain.proceed(request.withAccessToken(refreshedToken))
    }

    private fun Request.withAccessToken(accessToken: String): Request =
        newBuilder().header(HEADER_NAME, HEADER_VALUE_PREFIX + accessToken).build()

    private fun Response.asksForNewToken(): Boolean {
        // Any other status, or a 401 whose body cannot be parsed as a backend error, is returned
        // to the caller unchanged.
        if (code() != HTTP_UNAUTHORIZED) return false
        val errorCode = try {
            getAuthSuiteBackendError(errorParser).errorCode
        } catch (e: JsonParser.JsonParseException) {
            Timber.d(e, "Unauthorized response without a backend error body")
            return false
        }
        return errorCode == AuthSuiteBackendError.Code.TOKEN_NEEDS_REFRESH ||
            errorCode == AuthSuiteBackendError.Code.EXPIRED_TOKEN
    }

    internal companion object {
        const val HEADER_NAME = "Authorization"
        const val HEADER_VALUE_PREFIX = "Bearer "
        private const val HTTP_UNAUTHORIZED = 401
    }
}
