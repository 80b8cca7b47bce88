/*
 * Contract for buying a subscription. The purchase flow is launched from an activity, and outcomes
 * are read from getPurchaseResults, because the implementation receives the store's callbacks as a
 * PurchasesUpdatedListener. fulfillPurchase acknowledges a completed purchase by its token.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseResult

import io.reactivex.Observable

import java.lang.ref.WeakReference

internal interface PurchaseMaker : PurchasesUpdatedListener {
    fun requestSubscriptionPurchaseOnConnectedClient(activityRef: WeakReference<Activity>, skuDetails: SkuDetails, connectedClient: BillingClient)
    fun getPurchaseResults(): Observable<PurchaseResult>
    fun fulfillPurchase(connectedClient: BillingClient, purchaseToken: String)
}
