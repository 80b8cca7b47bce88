/*
 * Retrofit declaration of a per-group authorization check. The group name is URL-encoded into the
 * path, and a refusal arrives as the Completable's error.
 */
package com.ralleria.android.auth.internal.accessauthorization.boundary

import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Completes when the device may access the resource group; the server answers an error otherwise.
 */
interface GroupAccessAuthorizationProvider {

    @Headers("Accept: application/json; version=1")
    @GET("access/authorization/{resourceGroup}")
    fun getAccessAuthorizationForResourceGroup(@Path("resourceGroup") resourceGroup: String): Completable
}
