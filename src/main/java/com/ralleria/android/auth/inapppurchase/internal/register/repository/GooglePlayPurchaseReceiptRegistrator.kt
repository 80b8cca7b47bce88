/*
 * Retrofit endpoint that posts Google Play purchase entities and returns the bought subscription
 * details from the response.
 */
package com.ralleria.android.auth.inapppurchase.internal.register.repository

import com.ralleria.android.auth.api.subscription.model.BoughtSubscriptionsDetails

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface GooglePlayPurchaseReceiptRegistrator{

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    /**
     * Uses the same versioned JSON headers as the Amazon endpoint; only the path and the body type
     * differ.
     */
    @POST("access/purchase/googlePlay")
    fun registerReceipt(@Body receiptInfo: GooglePlayPurchasesReceiptInfo): Single<BoughtSubscriptionsDetails>
}
