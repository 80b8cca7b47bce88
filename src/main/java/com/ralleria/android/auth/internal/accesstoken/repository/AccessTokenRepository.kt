/*
 * Contract used by AccessTokenInterceptor: getAccessToken before each request, and
 * refreshAccessToken with the refused token after a 401. The two mutable listener properties
 * receive newly created device data and user events.
 */
package com.ralleria.android.auth.internal.accesstoken.repository

import com.ralleria.android.auth.internal.base.repository.EventsPublisher

/**
 * Keeps the device access token. Both calls block, so they run on a background thread.
 */
interface AccessTokenRepository {

    var accessDataCreateListener: AccessDataCreateListener?

    var eventsListener: EventsPublisher?

    /**
     * The stored access token; generated, or refreshed, first if there is none.
     */
    fun getAccessToken(): String

    /**
     * Refreshes the token. Given the token a request was refused with, a newer token that another
     * caller got in the meantime is returned instead of refreshing again; null always refreshes.
     */
    fun refreshAccessToken(tokenToRefresh: String?): String
}
