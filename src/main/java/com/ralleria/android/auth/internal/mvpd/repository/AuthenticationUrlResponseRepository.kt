/*
 * Retrofit GET for a provider's login page URL. mvpdCode fills the path segment and redirectUrl
 * the query, both URL-encoded by Retrofit. The Single emits the parsed
 * AuthenticationUrlResponseEntity or fails with the HTTP or network error.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import com.ralleria.android.auth.internal.mvpd.model.AuthenticationUrlResponseEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The URL of a TV provider's login page; after the login the page redirects to [redirectUrl].
 */
internal interface AuthenticationUrlResponseRepository {

    @Headers("Accept: application/json; version=1")
    @GET("access/mvpd/{mvpdCode}/authenticationUrl")
    fun getAuthenticationUrl(
        @Path("mvpdCode") mvpdCode: String,
        @Query("redirectUrl") redirectUrl: String
    ): Single<AuthenticationUrlResponseEntity>
}
