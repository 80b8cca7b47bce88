/*
 * Declares the Retrofit calls for account details, verification mail, forgotten and changed
 * passwords, and e-mail changes. Every call asks for version 1 JSON, and calls with a body also
 * send it.
 */
package com.ralleria.android.auth.account.ralleria.internal.viacomclient.gateway

import com.ralleria.android.auth.account.ralleria.api.model.RalleriaAccountDetailsEntity
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountAccessInputs
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountChangeEmailInputEntity
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountChangePasswordInputEntity
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountResendVerificationEmailInputEntity
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The signed-in R-account's details, e-mail and password.
 */
internal interface RalleriaAccountManagementGateway {

    @Headers("Accept: application/json; version=1")
    @GET("account")
    fun getRalleriaAccountDetails(): Single<RalleriaAccountDetailsEntity>

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * Both resendVerificationEmail overloads post to the same path. This one sends a body naming
     * the address, so it also sets Content-Type.
     */
    @POST("account/verificationEmail")
    fun resendVerificationEmail(@Body input: RalleriaAccountResendVerificationEmailInputEntity): Completable

    /**
     * Sends the mail to the signed-in account's own address.
     */
    @Headers("Accept: application/json; version=1")
    @POST("account/verificationEmail")
    fun resendVerificationEmail(): Completable

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * Uses POST to request the mail, while the password change below replaces the password with
     * PUT.
     */
    @POST("account/password/forgot")
    fun forgotPassword(@Body input: RalleriaAccountAccessInputs.ForgotPassword): Completable

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * The body holds the current password, the new one and its confirmation.
     */
    @PUT("account/password")
    fun changePassword(@Body input: RalleriaAccountChangePasswordInputEntity): Completable

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * PUT replaces the account's e-mail with the one in the body.
     */
    @PUT("account/email")
    fun changeEmail(@Body input: RalleriaAccountChangeEmailInputEntity): Completable
}
