/*
 * Contract for looking up subscription products by id on a connected client, either as the app's
 * own detail entities or as raw SkuDetails, which PurchaseMaker needs to launch a purchase.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity

import io.reactivex.Single

internal interface SubscriptionDetailsProvider {
    fun getSubscriptionDetailsOnConnectedClient(connectedClient: BillingClient, productIds: List<String>): Single<List<SubscriptionDetailsEntity>>
    fun getSkuDetailsOnConnectedClient(connectedClient: BillingClient, productIds: List<String>): Single<List<SkuDetails>>
}
