/*
 * Query parameter names, and the path fragments that AuthParamsInterceptorImpl checks request
 * paths against to decide which requests get their auth parameters rewritten.
 */
package com.ralleria.android.neutron.resumewatching.internal.interceptor.param

internal const val AUTH_SESSION_ID = "authSessionId"

internal const val PROFILE_ID = "profileId"

internal val ALWAYS_UPDATED_ENDPOINTS = listOf(
    "/screen/",
    "/main/"
)

internal val ENDPOINTS_UPDATED_WITH_AUTH_PARAMS_WHEN_FETCH_PLAYHEADS = listOf(
    "/property/items/",
    "/property/",
    "/promolist/",
    "/content-collection/",
    "/search/",
    "/content-items/",
    "/popular-content/",
    "/similar-content/",
    "/popular/"
)
