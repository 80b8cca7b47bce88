package com.ralleria.android.auth.inapppurchase.internal.base.storeclient

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import com.amazon.device.iap.PurchasingService
import com.android.billingclient.api.BillingClient
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon.AmazonResponsesProvider
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon.AmazonStoreClientImpl
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon.MonetaryAmountParser
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon.PurchaseHistoryProvider
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon.PurchaseMaker
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon.PurchasingServiceWrapper
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon.SubscriptionDetailsProvider
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play.BillingClientConnectorImpl
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play.MainThreadVerifierImpl
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play.PlayStoreClientImpl
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play.PurchaseHistoryProviderImpl
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play.PurchaseMakerImpl
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play.SubscriptionDetailsProviderImpl

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.lang.ref.WeakReference

/**
 * This interface defines the common In-App Purchases logic for both Google Play and Amazon Fire OS.
 */
interface StoreClient {

    /**
     * Matches the store that Factory picked for this device.
     */
    val storeType: StoreType

    /**
     * Returns a list of available subscription products from the store.
     *
     * @param productIds IDs of products we want to obtain from store
     * @return A [Single] list of subscription details.
     */
    fun getSubscriptionsDetails(productIds: List<String>): Single<List<SubscriptionDetailsEntity>>

    /**
     * Emits the results from all purchases.
     * Subscribe to this observable to handle results of purchases from any source, e.g. new
     * purchase, restored subscription etc.
     */
    fun getPurchaseResults(): Observable<PurchaseResult>

    /**
     * Returns a list of purchased subscriptions from store.
     *
     * @return A [Single] list of purchased subscriptions
     */
    fun getPurchasedSubscriptions(): Single<PurchaseReceipt>

    /**
     * Requests a subscription purchase.
     *
     * The purchase result will be sent through [getPurchaseResults] observable.
     *
     * @param activityRef Activity to run this action on - it might be needed for some operations.
     * @param productId Product ID to be purchased
     */
    fun requestSubscriptionPurchase(activityRef: WeakReference<Activity>, productId: String): Completable

    fun connect()

    /**
     * Informs the store that the purchase has been registered on backend
     * and can be marked as consumed and entitlements can be granted.
     *
     * @param purchaseReceipt - receipt of the purchase to be fulfilled
     */
    fun notifyPurchaseRegistered(purchaseReceipt: PurchaseReceipt)

    fun disconnect()

    /**
     * Builds the client for the store reported by StoreType.fromDeviceSetup().
     */
    companion object Factory {
        // The provider is held in this object for the process lifetime, so the static field lint
        // warning is suppressed.
        @SuppressLint("StaticFieldLeak")
        private lateinit var amazonResponsesProvider: AmazonResponsesProvider

        fun create(context: Context): StoreClient {
            // Any store other than Google Play or Amazon fails here with IllegalStateException
            // from error().
            return when(StoreType.fromDeviceSetup()) {
                StoreType.GOOGLE_PLAY -> createPlayStoreClient(context)
                StoreType.AMAZON_APPSTORE -> createAmazonStoreClient(context)
                else -> error("Device cannot support different store than Amazon or Google Play")
            }
        }

        // Each call builds a fresh client and collaborators, but all of them share the single
        // provider registered with PurchasingService.
        private fun createAmazonStoreClient(context: Context): StoreClient {
            // A single AmazonResponsesProvider is created and registered as the PurchasingListener
            // the first time, before any other PurchasingService call is made.
            if (!::amazonResponsesProvider.isInitialized) {
                amazonResponsesProvider = AmazonResponsesProvider()
                // Uses applicationContext so the process-wide registration does not hold on to an
                // Activity.
                PurchasingService.registerListener(context.applicationContext, amazonResponsesProvider)
            }
            val purchasingServiceWrapper = PurchasingServiceWrapper()
            val monetaryAmountParser = MonetaryAmountParser()

            val packageManager = context.packageManager
            // Needs the PackageManager in addition to the shared provider and the price parser.
            val subscriptionDetailsProvider = SubscriptionDetailsProvider(
                purchasingServiceWrapper, amazonResponsesProvider, monetaryAmountParser, packageManager
            )
            // The purchase maker and history provider both read results from the same shared
            // provider.
            val purchaseMaker = PurchaseMaker(purchasingServiceWrapper, amazonResponsesProvider)
            val purchaseHistoryProvider = PurchaseHistoryProvider(purchasingServiceWrapper, amazonResponsesProvider)
            return AmazonStoreClientImpl(
               subscriptionDetailsProvider,
               purchaseMaker,
               purchaseHistoryProvider)
        }

        // Unlike the Amazon path, nothing is shared between calls, so every client gets its own
        // builder and collaborators.
        private fun createPlayStoreClient(context: Context): StoreClient {
            // Passed on as a builder, not as a built BillingClient.
            val billingClientBuilder = BillingClient.newBuilder(context)
            val mainThreadVerifier = MainThreadVerifierImpl()
            // The connector is given a main-thread verifier.
            val billingClientConnector = BillingClientConnectorImpl(mainThreadVerifier)
            val subscriptionDetailsProvider = SubscriptionDetailsProviderImpl()
            val purchaseMaker = PurchaseMakerImpl()
            val purchaseHistoryProvider = PurchaseHistoryProviderImpl()

            return PlayStoreClientImpl(
                billingClientBuilder,
                billingClientConnector,
                subscriptionDetailsProvider,
                purchaseMaker,
                purchaseHistoryProvider)
        }
    }
}
