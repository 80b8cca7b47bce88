/*
 * Retrofit endpoint that posts Amazon Appstore receipt data and returns the subscriptions the
 * backend reports as bought.
 */
package com.ralleria.android.auth.inapppurchase.internal.register.repository

import com.ralleria.android.auth.api.subscription.model.BoughtSubscriptionsDetails

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface AmazonPurchaseReceiptRegistrator {

    /**
     * Both headers pin version 1 of the JSON media type, for the request and the response.
     */
    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    @POST("access/purchase/amazonAppstore")
    fun registerReceipt(@Body receiptInfo: AmazonPurchasesReceiptInfo): Single<BoughtSubscriptionsDetails>
}
