/*
 * OkHttp interceptor that rewrites the authSessionId and profileId query parameters of outgoing
 * requests, using the latest device and profile ids from AuthCheckInfoRepository. intercept takes
 * the raw URI path and passes the request through three steps in order. First, always-updated
 * endpoints have their parameters overwritten. Next, any existing placeholders are substituted.
 * Last, the playhead endpoints are overwritten when the app configuration's fetchPlayheads flag is
 * on. All rewriting is delegated to QueryAuthParamsUpdater, and the endpoint lists come from
 * AuthParamsRules.
 */
package com.ralleria.android.neutron.resumewatching.internal.interceptor

import com.sybenia.shared.core.containsAny
import com.sybenia.shared.core.containsNone
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.auth.interceptor.AuthParamsInterceptor
import com.ralleria.android.neutron.resumewatching.internal.interceptor.param.ALWAYS_UPDATED_ENDPOINTS
import com.ralleria.android.neutron.resumewatching.internal.interceptor.param.ENDPOINTS_UPDATED_WITH_AUTH_PARAMS_WHEN_FETCH_PLAYHEADS
import com.ralleria.android.neutron.resumewatching.internal.interceptor.util.QueryAuthParamsUpdater
import com.quadafen.playplex.domain.model.AppConfiguration
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
internal class AuthParamsInterceptorImpl @Inject constructor(
    private val authCheckInfoRepository: AuthCheckInfoRepository,
    private val queryAuthParamsUpdater: QueryAuthParamsUpdater,
    private val appConfigurationHolder: Lazy<AppConfiguration>
) : AuthParamsInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the raw, still percent-encoded path is matched against the endpoint lists, so the
        // host and the query string cannot trigger a match.
        val url = chain.request().url().uri().rawPath
        return chain.proceed(handleRequest(chain.request(), url))
    }

    /**
     * Both ids are read once per request; when profileId is null, every step that rewrites
     * parameters leaves the profileId parameter removed.
     */
    fun handleRequest(request: Request, url: String): Request {
        val deviceId = authCheckInfoRepository.latestAuthCheckInfo.deviceId
        val profileId = authCheckInfoRepository.latestAuthCheckInfo.profileId
        return request
            .updateWithAuthParametersForAlwaysUpdatedEndpoints(url, deviceId, profileId)
            .updateAuthPlaceholders(deviceId, profileId)
            .updateWithAuthParametersWhenShouldFetchPlayheads(url, deviceId, profileId)
    }

    private fun Request.updateWithAuthParametersForAlwaysUpdatedEndpoints(
        url: String,
        deviceId: String,
        profileId: String?
    ): Request =
        if (url.containsAny(ALWAYS_UPDATED_ENDPOINTS)) {
            queryAuthParamsUpdater.replaceAuthParams(this, deviceId, profileId)
        } else this

    private fun Request.updateWithAuthParametersWhenShouldFetchPlayheads(
        url: String,
        deviceId: String,
        profileId: String?
    ): Request =
        if (url.containsNone(ALWAYS_UPDATED_ENDPOINTS) &&
            url.containsAny(ENDPOINTS_UPDATED_WITH_AUTH_PARAMS_WHEN_FETCH_PLAYHEADS) &&
            shouldFetchPlayheads()
        ) {
            queryAuthParamsUpdater.replaceAuthParams(this, deviceId, profileId)
        } else {
            this
        }

    private fun Request.updateAuthPlaceholders(deviceId: String, profileId: String?): Request =
        queryAuthParamsUpdater.replaceExistingAuthPlaceholders(this, deviceId, profileId)

    private fun shouldFetchPlayheads(): Boolean = appConfigurationHolder.get().fetchPlayheads
}
