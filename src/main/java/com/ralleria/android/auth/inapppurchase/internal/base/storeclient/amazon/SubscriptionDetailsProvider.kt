/*
 * Loads subscription details for a list of product ids from the Amazon store. Inside the callable
 * it first calls verifyMainThread, then decides whether to query the store at all. In sandbox mode
 * without the App Tester installed, it builds an empty successful response locally. Otherwise it
 * sends a product data request and waits for the matching response through
 * AmazonResponsesProvider. A successful response becomes a list of SubscriptionDetailsEntity with
 * non-subscription products logged and dropped, and any other status fails the Single with
 * PurchaseException.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

import android.content.pm.PackageManager
import com.amazon.device.iap.internal.model.ProductDataResponseBuilder
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.RequestId
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play.MainThreadVerifier
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play.MainThreadVerifierImpl
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import timber.log.Timber

internal class SubscriptionDetailsProvider(
    private val purchasingService: PurchasingServiceWrapper,
    private val amazonResponsesProvider: AmazonResponsesProvider,
    private val monetaryAmountParser: MonetaryAmountParser,
    private val packageManager: PackageManager,
    private val mainThreadVerifier: MainThreadVerifier = MainThreadVerifierImpl()
) {
    /**
     * In sandbox mode without the Amazon App Tester (com.amazon.sdktestclient) installed,
     * an empty successful response is built and used instead of querying the store.
     */
    fun getSubscriptionsDetails(productIds: List<String>): Single<List<SubscriptionDetailsEntity>> =
        Single.fromCallable {
            // Runs on subscription, so the check applies to the thread that subscribes, not the
            // one that calls this method.
            mainThreadVerifier.verifyMainThread()
            purchasingService.isSandboxMode && !isAppTesterInstalled()
        }
            .flatMap { useEmptyData ->
                if (useEmptyData)
                    // For example, with isSandboxMode true and the tester package missing,
                    // useEmptyData is true, and the caller receives an empty list without any
                    // store request.
                    buildEmptySuccessfulResponse().toSingle()
                else
                    sendRequestForProductData(productIds)
            }.map { it.toSubscriptionsList() }

    private fun sendRequestForProductData(productIds: List<String>): Single<ProductDataResponse> {
        // Duplicate product ids collapse in toSet, and the returned request id lets the provider
        // pick out the matching response.
        val productData = purchasingService.getProductData(productIds.toSet())
        return amazonResponsesProvider.getProductDataResponse(productData)
    }

    /**
     * Status SUCCESSFUL with an empty product map, so the conversion below yields an empty list
     * rather than an error.
     */
    private fun buildEmptySuccessfulResponse(): ProductDataResponse {
        return ProductDataResponseBuilder()
            .setRequestId(RequestId.fromString(""))
            .setRequestStatus(ProductDataResponse.RequestStatus.SUCCESSFUL)
            .setProductData(mapOf())
            .build()
    }

    /**
     * Any non-SUCCESSFUL status throws here, which fails the Single with the mapped Amazon error.
     */
    private fun ProductDataResponse.toSubscriptionsList() = when (this.requestStatus) {
        ProductDataResponse.RequestStatus.SUCCESSFUL -> this.productData.toSubscriptionsList()
        else -> throw PurchaseException(AmazonErrorResponseStatus.fromProductDataResponse(this))
    }

    /**
     * Only the map's values are used; keys are ignored, and products of any other type are logged
     * and excluded.
     */
    private fun Map<String, Product>.toSubscriptionsList() = asSequence()
        .map { it.value }
        .filter {
            (it.productType == ProductType.SUBSCRIPTION)
                .also { isSubscription ->
                    if (!isSubscription)
                        Timber.w("Product which is not a subscription found in the response: $it")
                }
        }
        .map { it.toSubscriptionDetails() }
        .toList()

    /**
     * Only sku, title, description and the parsed price are filled; the remaining three fields are
     * always null.
     */
    private fun Product.toSubscriptionDetails() =
        SubscriptionDetailsEntity(
            sku,
            title,
            description,
            monetaryAmountParser.parseCurrencySymbolWithValue(price),
            null,
            null,
            null
        )

    private fun isAppTesterInstalled() =
        try {
            // Flags 0 request no extra package details; a missing package throws
            // NameNotFoundException, which is caught below and reported as false.
            packageManager.getPackageInfo("com.amazon.sdktestclient", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.d("com.amazon.sdktestclient package not found")
            false
        }
}

internal const val AMAZON_APP_TESTER_PACKAGE = "com.amazon.sdktestclient"
