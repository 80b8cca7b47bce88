/*
 * Contract for registering a purchase receipt obtained from the given store client, yielding the
 * resulting BoughtSubscriptionsDetails as a Single.
 */
package com.ralleria.android.auth.inapppurchase.internal.register.repository

import com.ralleria.android.auth.api.subscription.model.BoughtSubscriptionsDetails
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient

import io.reactivex.Single

internal interface PurchasesRegistrator{
    fun registerPurchases(storeClient: StoreClient, purchaseReceipt: PurchaseReceipt ): Single<BoughtSubscriptionsDetails>
}
