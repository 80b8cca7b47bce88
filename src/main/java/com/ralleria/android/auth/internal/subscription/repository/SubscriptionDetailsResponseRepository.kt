/*
 * Retrofit GET of subscription details, with the provider code and the provider's user id filling
 * the two path segments. Retrofit URL-encodes both, so an id holding a slash stays one segment.
 * The Single emits the parsed SubscriptionDetailsResponse.
 */
package com.ralleria.android.auth.internal.subscription.repository

import com.ralleria.android.auth.api.subscription.model.SubscriptionDetailsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Details of the subscription behind an in-app purchase access method; the provider code is the
 * store (as in the purchase registration paths).
 */
interface SubscriptionDetailsResponseRepository {

    @Headers("Accept: application/json; version=1")
    @GET("access/purchase/{providerCode}/{providerUserId}")
    fun getSubscriptionDetails(
        @Path("providerCode") providerCode: String,
        @Path("providerUserId") providerUserId: String
    ): Single<SubscriptionDetailsResponse>
}
