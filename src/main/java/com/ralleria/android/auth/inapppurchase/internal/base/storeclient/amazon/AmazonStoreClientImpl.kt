/*
 * Implements StoreClient for the Amazon Appstore by handing each operation to a collaborator:
 * SubscriptionDetailsProvider for product details, PurchaseMaker for starting purchases, reporting
 * their results and fulfilling them, and PurchaseHistoryProvider for subscriptions already bought.
 * After a receipt is registered, notifyPurchaseRegistered fulfills each of its purchases through
 * PurchaseMaker. connect and disconnect do nothing.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

import android.app.Activity
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.inapppurchase.internal.base.repository.AmazonPurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.delaySubscriptionPurchaseCompletion
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.ref.WeakReference

internal class AmazonStoreClientImpl(private val subscriptionDetailsProvider: SubscriptionDetailsProvider,
                                     private val purchaseMaker: PurchaseMaker,
                                     private val purchaseHistoryProvider: PurchaseHistoryProvider) : StoreClient {

    override fun getSubscriptionsDetails(productIds: List<String>) = subscriptionDetailsProvider.getSubscriptionsDetails(productIds)

    override val storeType = StoreType.AMAZON_APPSTORE

    /**
     * The activity reference is not read; the purchase starts from the product id alone, and its
     * completion passes through delaySubscriptionPurchaseCompletion.
     */
    override fun requestSubscriptionPurchase(activityRef: WeakReference<Activity>, productId: String): Completable {
        return purchaseMaker
                .requestSubscriptionPurchase(productId)
                .delaySubscriptionPurchaseCompletion()
    }

    override fun getPurchaseResults(): Observable<PurchaseResult> = purchaseMaker.getPurchaseResults()

    override fun getPurchasedSubscriptions(): Single<PurchaseReceipt> = purchaseHistoryProvider.getPurchasedSubscriptions()

    override fun notifyPurchaseRegistered(purchaseReceipt: PurchaseReceipt) {
        // Fulfills each purchase by its receiptId; a receipt from another store, or an Amazon
        // receipt with no purchases, goes to the throw below.
        if (purchaseReceipt is AmazonPurchaseReceipt && purchaseReceipt.purchases.isNotEmpty()) {
            purchaseReceipt.purchases.forEach { purchaseReceiptEntity ->
                purchaseMaker.fulfillPurchase(purchaseReceiptEntity.receiptId)
            }
        } else {
            throw IllegalStateException("AmazonStoreClientImpl accepts only AmazonPurchaseReceipt")
        }
    }

    /**
     * No setup or teardown happens here, so calling either method has no effect.
     */
    override fun connect() {
    }

    override fun disconnect() {
    }
}
