/*
 * Declares the account REST endpoints for Retrofit: read the details, replace them with PUT, and
 * remove the TV-provider link with DELETE. Every request asks for version 1 JSON in its Accept
 * header, and the update labels its body the same way. The two writes return Completable, carrying
 * only success or failure.
 */
package com.ralleria.android.auth.account.base.internal.gateway

import com.ralleria.android.auth.account.base.api.model.AccountDetailsInputEntity
import com.ralleria.android.auth.account.base.api.model.AccountDetailsOutputEntity
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

interface AccountAccessGateway {

    @Headers("Accept: application/json; version=1")
    @GET("account/details")
    fun getAccountDetails(): Single<AccountDetailsOutputEntity>

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    @PUT("account/details")
    fun updateAccountDetails(@Body accountDetailsInput: AccountDetailsInputEntity): Completable

    @Headers("Accept: application/json; version=1")
    @DELETE("account/mvpd")
    fun untieAccountFromMvpd(): Completable
}
