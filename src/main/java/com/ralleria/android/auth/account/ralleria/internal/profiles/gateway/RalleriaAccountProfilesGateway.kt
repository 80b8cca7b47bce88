/*
 * Declares the Retrofit calls for the account's profiles, with paths relative to the suite's base
 * URL. Every call asks for version 1 JSON through its Accept header, and calls with a body also
 * send version 1 JSON.
 */
package com.ralleria.android.auth.account.ralleria.internal.profiles.gateway

import com.ralleria.android.auth.account.ralleria.api.model.ProfileIdEntity
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutputEntity
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutputListEntity
import com.ralleria.android.auth.account.ralleria.internal.profiles.model.ProfileInputEntity
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Calls that return Completable report only success or failure, with no response data.
 */
internal interface RalleriaAccountProfilesGateway {

    @Headers("Accept: application/json; version=1")
    @GET("account/profiles")
    fun getProfiles(): Single<ProfileOutputListEntity>

    @Headers("Accept: application/json; version=1")
    @GET("account/profiles/{profileId}")
    fun getProfile(@Path("profileId") profileId: String): Single<ProfileOutputEntity>

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * Only the new profile's id comes back, so reading the whole profile takes a later getProfile
     * call.
     */
    @POST("account/profiles")
    fun createProfile(@Body profile: ProfileInputEntity): Single<ProfileIdEntity>

    /**
     * The selected profile is returned in full.
     */
    @Headers("Accept: application/json; version=1")
    @POST("account/profiles/{profileId}/select")
    fun selectProfile(@Path("profileId") profileId: String): Single<ProfileOutputEntity>

    @Headers("Accept: application/json; version=1")
    @DELETE("account/profiles/{profileId}")
    fun deleteProfile(@Path("profileId") profileId: String): Completable

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * The whole profile is sent as the body in place of the stored one, and the call returns
     * nothing.
     */
    @PUT("account/profiles/{profileId}")
    fun updateProfile(
        @Path("profileId") profileId: String,
        @Body profile: ProfileInputEntity
    ): Completable
}
