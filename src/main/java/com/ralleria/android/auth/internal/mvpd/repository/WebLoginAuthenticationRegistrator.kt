/*
 * Retrofit POST with no body: the provider code goes in the path and the authorization code in the
 * query string. The Completable completes on a successful response and errors otherwise.
 */
package com.ralleria.android.auth.internal.mvpd.repository

import io.reactivex.Completable
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Registers the authorization code a TV provider's login page redirected back with.
 */
interface WebLoginAuthenticationRegistrator {

    @Headers("Accept: application/json; version=1")
    @POST("access/mvpd/{mvpdCode}/webLogin")
    fun registerWebAuthentication(
        @Path("mvpdCode") mvpdCode: String,
        @Query("authorizationCode") authorizationCode: String
    ): Completable
}
