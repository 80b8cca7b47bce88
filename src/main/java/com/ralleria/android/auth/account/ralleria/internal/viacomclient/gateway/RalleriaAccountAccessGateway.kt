/*
 * Declares the Retrofit calls that sign in and sign up. Each call asks for version 1 JSON, and
 * calls with a body also send it.
 */
package com.ralleria.android.auth.account.ralleria.internal.viacomclient.gateway

import com.ralleria.android.auth.account.ralleria.api.model.SignUpResponseEntity
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountCredentials
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountCredentialsWithAttrs
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Signing the device in to, and up for, an R-account.
 */
internal interface RalleriaAccountAccessGateway {

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * Completable, so only success or failure comes back.
     */
    @POST("account/signIn")
    fun signIn(@Body credentials: RalleriaAccountCredentials): Completable

    /**
     * No body, so this call has no Content-Type header.
     */
    @Headers("Accept: application/json; version=1")
    @POST("account/signIn/identified")
    fun signInIdentified(): Completable

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * Retrofit leaves a null promoCode out of the query. For example, signing up without a code
     * sends no promoCode parameter at all.
     */
    @POST("account/signUp")
    fun signUp(
        @Body credentials: RalleriaAccountCredentialsWithAttrs,
        @Query("promoCode") promoCode: String?
    ): Single<SignUpResponseEntity>

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * Takes the same body and query as signUp, but goes to the endpoint that also signs this
     * device in.
     */
    @POST("account/signUpAndSignIn")
    fun signUpAndSignIn(
        @Body credentials: RalleriaAccountCredentialsWithAttrs,
        @Query("promoCode") promoCode: String?
    ): Single<SignUpResponseEntity>
}
