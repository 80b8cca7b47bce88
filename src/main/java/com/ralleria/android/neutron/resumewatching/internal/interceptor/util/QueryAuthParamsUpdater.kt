/*
 * Rewrites the auth query parameters of an OkHttp Request by building a new URL and a copy of the
 * request around it. replaceAuthParams overwrites both parameters unconditionally.
 * replaceExistingAuthPlaceholders changes a parameter only when its {name} placeholder appears in
 * the decoded URL.
 */
package com.ralleria.android.neutron.resumewatching.internal.interceptor.util

import com.ralleria.android.neutron.resumewatching.internal.interceptor.param.AUTH_SESSION_ID
import com.ralleria.android.neutron.resumewatching.internal.interceptor.param.PROFILE_ID
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.text.Charsets
import okhttp3.HttpUrl
import okhttp3.Request

internal class QueryAuthParamsUpdater @Inject constructor() {

    fun replaceAuthParams(request: Request, deviceId: String, profileId: String?): Request {
        return request.createUrlBuilder()
            .overwriteQueryParameter(AUTH_SESSION_ID, deviceId)
            .overwriteQueryParameter(PROFILE_ID, profileId)
            .build().run {
                request.newBuilder().url(this).build()
            }
    }

    fun replaceExistingAuthPlaceholders(request: Request, deviceId: String, profileId: String?): Request {
        return request
            .replacePlaceholderIfExists(AUTH_SESSION_ID, deviceId)
            .replacePlaceholderIfExists(PROFILE_ID, profileId)
    }

    /**
     * Each call rebuilds the request even when nothing changes. For
     * ?authSessionId={authSessionId}&x=1 and deviceId d1, the result is ?x=1&authSessionId=d1,
     * because the old value is removed and the new one is appended.
     */
    private fun Request.replacePlaceholderIfExists(placeholderName: String, value: String?): Request {
        val placeholder = "{$placeholderName}"
        val urlBuilder = this.createUrlBuilder()
        // The URL is decoded first because the braces of a placeholder may be percent-encoded in
        // the URL string.
        if (decodedUrl().contains(placeholder)) {
            urlBuilder.overwriteQueryParameter(placeholderName, value)
        }
        return urlBuilder
            .build().run {
                this@replacePlaceholderIfExists.newBuilder().url(this).build()
            }
    }

    /**
     * Removing before adding leaves at most one value for the name, and a null value leaves the
     * parameter absent.
     */
    private fun HttpUrl.Builder.overwriteQueryParameter(paramName: String, paramValue: String?): HttpUrl.Builder {
        return removeAllQueryParameters(paramName)
            .addQueryParameterIfNotNull(paramName, paramValue)
    }

    private fun HttpUrl.Builder.addQueryParameterIfNotNull(paramName: String, paramValue: String?): HttpUrl.Builder {
        if (paramValue != null) {
            addQueryParameter(paramName, paramValue)
        }
        return this
    }
}

internal fun Request.decodedUrl() = URLDecoder.decode(url().toString(), Charsets.UTF_8.name())

internal fun Request.createUrlBuilder(): HttpUrl.Builder = url().newBuilder()
