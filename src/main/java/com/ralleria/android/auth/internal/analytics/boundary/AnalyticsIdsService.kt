/*
 * Retrofit PUT that uploads the id bundle as a version-1 JSON body. The Completable completes on a
 * successful status and fails otherwise, and any retry is left to the caller.
 */
package com.ralleria.android.auth.internal.analytics.boundary

import com.ralleria.android.auth.api.analytics.model.AnalyticsIdsInputEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

/**
 * Tells the server the device's marketing ids.
 */
interface AnalyticsIdsService {

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    @PUT("analyticsIds")
    fun sendAnalyticsIdentifiers(@Body analyticsIdsInputEntity: AnalyticsIdsInputEntity): Completable
}
