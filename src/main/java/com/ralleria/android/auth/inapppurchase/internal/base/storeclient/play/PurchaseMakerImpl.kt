/*
 * Drives a subscription purchase on Play and reports the outcome as a stream. A purchase starts
 * when the billing flow is launched from a live activity. The store answers later in
 * onPurchasesUpdated, and that answer is mapped to a success, cancel or error result and pushed
 * into one PublishSubject that getPurchaseResults exposes. Callers must subscribe before the flow
 * finishes, because a PublishSubject drops items emitted while nobody listens. fulfillPurchase
 * acknowledges a token as a separate step.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseCancelResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseErrorResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseSuccessResult

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference

import timber.log.Timber

internal class PurchaseMakerImpl(
    private val mainThreadVerifier: MainThreadVerifier = MainThreadVerifierImpl()
) : PurchaseMaker {

    /**
     * Shared by every purchase this instance launches, so one subscriber sees the results of all
     * of them, not one stream per request.
     */
    private val purchasesSubject = PublishSubject.create<PurchaseResult>()

    override fun requestSubscriptionPurchaseOnConnectedClient(activityRef: WeakReference<Activity>, skuDetails: SkuDetails, connectedClient: BillingClient) {
        verifyMainThreadAndSubscriptionsReady(mainThreadVerifier, connectedClient)

        // The activity is held weakly; if it has been collected or is already destroyed, the flow
        // is not launched and the call throws instead.
        activityRef.get()
            ?.takeIf { !it.isDestroyed }
            ?.let {
                connectedClient.launchBillingFlow(
                    it,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                )
            }
        ?: throw IllegalArgumentException("Passed activity should not be destroyed!")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val result = createPurchaseResult(billingResult, purchases)
        purchasesSubject.onNext(result)
    }

    private fun createPurchaseResult(billingResult: BillingResult, purchases: List<Purchase>?): PurchaseResult {
        // Example: OK with a null list becomes an empty list here and ends as an error result
        // below. USER_CANCELED yields a cancel result whatever the list holds. Any other code
        // becomes an error that keeps the code and the store's debug message.
        return when (billingResult.responseCode) {
            OK -> createPurchaseResultFromSuccessResponse(purchases.orEmpty())
            USER_CANCELED -> PurchaseCancelResult()
            else -> PurchaseErrorResult(
                PurchaseException(
                    billingResult.responseCode,
                    "Unknown purchase response code. Google Debug Message: ${billingResult.debugMessage}"
                )
            )
        }
    }

    private fun createPurchaseResultFromSuccessResponse(purchases: List<Purchase>): PurchaseResult {
        val receipt = purchases.toPurchaseReceipt()
        // The receipt maps purchases one to one, so it is empty only when the store sent none; an
        // OK answer with no purchases is still reported as an error carrying code OK.
        return if (receipt.purchases.isNotEmpty()) {
            PurchaseSuccessResult(receipt)
        } else {
            PurchaseErrorResult(
                PurchaseException(
                    OK,
                    "Play store received a successful purchase response, but no valid purchases were found in it. All received purchases: $purchases"
                )
            )
        }
    }

    override fun getPurchaseResults(): Observable<PurchaseResult> {
        return purchasesSubject
    }

    override fun fulfillPurchase(connectedClient: BillingClient, purchaseToken: String) {
        // Acknowledgement is asynchronous and its outcome is only logged, never emitted on
        // purchasesSubject, so callers get no signal if it fails.
        connectedClient.acknowledgePurchase(
            AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
        ) { responseBillingResult ->
            if (responseBillingResult.responseCode == OK) {
                Timber.i("Purchase acknowledged successfully! PurchaseToken: $purchaseToken !")
            } else {
                Timber.e("Purchase acknowledgement failed with error code ${responseBillingResult.responseCode}. PurchaseToken: $purchaseToken. DebugMessage: ${responseBillingResult.debugMessage}")
            }
        }
    }
}
