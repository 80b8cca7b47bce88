/*
 * Reads owned subscription purchases from a connected Play billing client and turns them into a
 * Google Play receipt. The work sits inside Single.fromCallable, so nothing runs until something
 * subscribes, and it then runs on the subscribing thread. Each subscription first runs the
 * verification step and then runs the query, in that order.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.ralleria.android.auth.inapppurchase.internal.base.repository.GooglePlayPurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException

import io.reactivex.Single

internal class PurchaseHistoryProviderImpl(
    private val mainThreadVerifier: MainThreadVerifier = MainThreadVerifierImpl()
) : PurchaseHistoryProvider {

    override fun getPurchasedSubscriptionsOnConnectedClient(connectedClient: BillingClient): Single<PurchaseReceipt> {
        return Single.fromCallable {
            verifyMainThreadAndSubscriptionsReady(mainThreadVerifier, connectedClient)
            connectedClient.queryPurchases(BillingClient.SkuType.SUBS).let { purchasesResult ->
                extractValidPurchasesOrThrow(purchasesResult)
            }
        }
    }

    private fun extractValidPurchasesOrThrow(purchasesResult: Purchase.PurchasesResult): GooglePlayPurchaseReceipt {
        return with(purchasesResult) {
            // A non-OK code becomes a PurchaseException carrying that code, and fromCallable
            // delivers it as the Single's error instead of a receipt.
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                throw PurchaseException(responseCode, "Querying purchases failed")
            }
            purchasesList!!.toPurchaseReceipt()
        }
    }

}
