/*
 * Acts as the Google Play store client: it builds one billing client with pending purchases
 * enabled and itself as purchase listener, and lets the connector own that client's connection.
 * Each store query first waits on getServiceConnectedEvent, which completes once the status stream
 * reaches OK and fails on codes treated as final. It then runs the matching helper against the
 * connected client. Purchase updates from the billing library go to the purchase maker, which also
 * supplies the purchase result stream.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.auth.inapppurchase.internal.base.repository.GooglePlayPurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.delaySubscriptionPurchaseCompletion
import com.ralleria.android.auth.internal.base.extensions.firstMatching
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.ref.WeakReference

internal class PlayStoreClientImpl(billingClientBuilder: BillingClient.Builder,
                                   private val billingClientConnector: BillingClientConnector,
                                   private val subscriptionDetailsProvider: SubscriptionDetailsProvider,
                                   private val purchaseMaker: PurchaseMaker,
                                   private val purchaseHistoryProvider: PurchaseHistoryProvider)
    : StoreClient, PurchasesUpdatedListener {

    override val storeType = StoreType.GOOGLE_PLAY

    /**
     * Built once at construction, and setListener(this) routes every purchase update to
     * onPurchasesUpdated.
     */
    private val billingClient = billingClientBuilder.enablePendingPurchases().setListener(this).build()

    override fun connect() {
        billingClientConnector.connect(billingClient)
    }

    override fun disconnect() {
        billingClientConnector.disconnect()
    }

    /**
     * The predicate accepts only OK. ITEM_UNAVAILABLE, DEVELOPER_ERROR and BILLING_UNAVAILABLE
     * throw PurchaseException from inside it instead of waiting, and other codes, such as
     * SERVICE_DISCONNECTED, are not accepted.
     */
    private fun getFirstServiceSteadyStatus(): Single<Int> =
            billingClientConnector.getServiceStatus().firstMatching { connectionStatus ->
                when (connectionStatus) {
                    BillingClient.BillingResponseCode.OK ->
                        true

                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                        throw PurchaseException(connectionStatus, "Billing service connection failed")

                    else -> false
                }
            }

    /**
     * Turns the chosen status into a Completable: OK completes, and any other code becomes a
     * PurchaseException error carrying that code.
     */
    private fun getServiceConnectedEvent(): Completable = getFirstServiceSteadyStatus()
            .flatMapCompletable {
                when (it) {
                    BillingClient.BillingResponseCode.OK -> {
                        Completable.complete()
                    }
                    else -> {
                        Completable.error(PurchaseException(it, "Billing service connection failed"))
                    }
                }
            }

    /**
     * The provider method is called right away to build its Single, but andThen subscribes to it
     * only after the connection completes.
     */
    override fun getSubscriptionsDetails(productIds: List<String>): Single<List<SubscriptionDetailsEntity>> {
        return getServiceConnectedEvent()
                .andThen(subscriptionDetailsProvider.getSubscriptionDetailsOnConnectedClient(billingClient, productIds))
    }

    /**
     * Takes the first SKU details entry, so an empty result ends in an error. It starts the
     * purchase flow, drops its value and hands completion to delaySubscriptionPurchaseCompletion.
     */
    override fun requestSubscriptionPurchase(activityRef: WeakReference<Activity>, productId: String): Completable {
        return getServiceConnectedEvent()
                .andThen(subscriptionDetailsProvider.getSkuDetailsOnConnectedClient(billingClient, listOf(productId))
                        .map { it.first() }
                        .map { purchaseMaker.requestSubscriptionPurchaseOnConnectedClient(activityRef, it, billingClient) }
                        .ignoreElement()
                        .delaySubscriptionPurchaseCompletion())
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        purchaseMaker.onPurchasesUpdated(billingResult, purchases)
    }

    override fun getPurchaseResults(): Observable<PurchaseResult> = purchaseMaker.getPurchaseResults()

    override fun getPurchasedSubscriptions(): Single<PurchaseReceipt> {
        return getServiceConnectedEvent()
                .andThen(purchaseHistoryProvider.getPurchasedSubscriptionsOnConnectedClient(billingClient))
    }

    /**
     * Fulfills every purchased and not yet acknowledged purchase of the receipt.
     */
    override fun notifyPurchaseRegistered(purchaseReceipt: PurchaseReceipt) {
        // A receipt of another type and an empty Google Play receipt both reach the else branch
        // and throw.
        if (purchaseReceipt is GooglePlayPurchaseReceipt && purchaseReceipt.purchases.isNotEmpty()) {
            // Pending and already acknowledged purchases are skipped, and each remaining one is
            // fulfilled by its purchase token.
            purchaseReceipt.purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.filter { !it.acknowledged }.forEach { purchase ->
                purchaseMaker.fulfillPurchase(billingClient, purchase.purchaseEntity.purchaseToken)
            }
        } else {
            throw IllegalStateException("PlayStoreClientImpl accepts only GooglePurchaseReceipt")
        }
    }

}
