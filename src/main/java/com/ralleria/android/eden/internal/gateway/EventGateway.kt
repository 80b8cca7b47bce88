/*
 * Retrofit endpoint that POSTs an already serialized JSON events string to the bulk path,
 * completing on success.
 */
package com.ralleria.android.eden.internal.gateway

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface EventGateway {
    @POST("/events/bulk")
    @Headers("Content-Type: application/json")
    fun sendEvents(@Body eventsBody: String): Completable
}
