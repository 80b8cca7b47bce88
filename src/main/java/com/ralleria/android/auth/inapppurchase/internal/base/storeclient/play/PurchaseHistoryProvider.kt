/*
 * Contract for reading the subscription purchases owned by an already connected billing client,
 * returned lazily as one Rx receipt.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import com.android.billingclient.api.BillingClient
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt

import io.reactivex.Single

internal interface PurchaseHistoryProvider {
    fun getPurchasedSubscriptionsOnConnectedClient(connectedClient: BillingClient): Single<PurchaseReceipt>
}
