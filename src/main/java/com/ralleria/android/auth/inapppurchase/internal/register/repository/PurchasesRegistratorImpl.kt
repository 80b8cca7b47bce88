/*
 * Sends a purchase receipt to the registrator for the store client's type, after converting it
 * into the receipt info that registrator takes. A Google Play receipt becomes the list of its
 * purchases' entities. An Amazon receipt becomes the user id plus each purchase's receipt id. Once
 * registration succeeds, the store client is told that this receipt was registered.
 */
package com.ralleria.android.auth.inapppurchase.internal.register.repository

import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.api.subscription.model.BoughtSubscriptionsDetails
import com.ralleria.android.auth.inapppurchase.internal.base.repository.AmazonPurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.GooglePlayPurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient

import io.reactivex.Single

internal class PurchasesRegistratorImpl(
    private val receiptRegistratorGooglePlay: GooglePlayPurchaseReceiptRegistrator,
    private val receiptRegistratorAmazon: AmazonPurchaseReceiptRegistrator
) : PurchasesRegistrator {

    override fun registerPurchases(
        storeClient: StoreClient,
        purchaseReceipt: PurchaseReceipt
    ): Single<BoughtSubscriptionsDetails> =
        when (storeClient.storeType) {
            // The cast needs the receipt's type to match the client's store type, so a receipt
            // from a different store client fails here with a ClassCastException.
            StoreType.GOOGLE_PLAY -> (purchaseReceipt as GooglePlayPurchaseReceipt)
                .let { GooglePlayPurchasesReceiptInfo(it.purchases.map { purchase -> purchase.purchaseEntity }) }
                .let { receiptRegistratorGooglePlay.registerReceipt(it) }

            // Any other store type throws as soon as registerPurchases is called, before any
            // Single exists, so the caller gets the exception directly instead of an error signal.
            StoreType.AMAZON_APPSTORE -> (purchaseReceipt as AmazonPurchaseReceipt)
                .let { mapToAmazonPurchasesReceiptInfo(it) }
                .let { receiptRegistratorAmazon.registerReceipt(it) }

            else -> throw IllegalStateException("Device cannot support different store than Amazon or Google Play")
        }.doOnSuccess {
            // Runs only when the registrator's Single succeeds, so a failed registration leaves
            // the store client un-notified.
            storeClient.notifyPurchaseRegistered(purchaseReceipt)
        }


    private fun mapToAmazonPurchasesReceiptInfo(receipt: AmazonPurchaseReceipt) =
        AmazonPurchasesReceiptInfo(
            receipt.userId,
            receipt.purchases.map { it.receiptId })
}
