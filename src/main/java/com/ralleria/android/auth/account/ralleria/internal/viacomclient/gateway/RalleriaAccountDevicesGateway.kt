/*
 * Declares the Retrofit calls that list the account's signed-in devices and sign some of them out.
 */
package com.ralleria.android.auth.account.ralleria.internal.viacomclient.gateway

import com.ralleria.android.auth.account.ralleria.api.model.LoggedDevicesResponseEntity
import com.ralleria.android.auth.account.ralleria.internal.viacomclient.model.RalleriaAccountDeviceIdsInputEntity
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface RalleriaAccountDevicesGateway {

    @Headers("Accept: application/json; version=1")
    @GET("account/devices")
    fun getLoggedInDevices(): Single<LoggedDevicesResponseEntity>

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * Device ids go in the JSON body, and only success or failure comes back.
     */
    @POST("account/devices/signOut")
    fun signOutLoggedInDevice(@Body input: RalleriaAccountDeviceIdsInputEntity): Completable
}
