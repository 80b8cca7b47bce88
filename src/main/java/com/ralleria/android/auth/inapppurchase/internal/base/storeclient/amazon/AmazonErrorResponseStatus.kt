/*
 * Converts the failing request status of the Amazon IAP SDK's purchase, product data and purchase
 * updates responses into one shared error enum, which PurchaseHistoryProvider wraps in a
 * PurchaseException. Each converter throws on SUCCESSFUL, because a success is not an error, and
 * maps a null status to FAILED after logging it.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import timber.log.Timber

/**
 * Combines the failing statuses of all three response types; INVALID_SKU and ALREADY_PURCHASED can
 * come only from a PurchaseResponse.
 */
enum class AmazonErrorResponseStatus {
    FAILED,
    INVALID_SKU,
    ALREADY_PURCHASED,
    NOT_SUPPORTED;

    companion object {
        fun fromPurchaseResponse(purchaseResponse: PurchaseResponse): AmazonErrorResponseStatus {
            return when (purchaseResponse.requestStatus) {
                PurchaseResponse.RequestStatus.FAILED -> FAILED
                PurchaseResponse.RequestStatus.INVALID_SKU -> INVALID_SKU
                PurchaseResponse.RequestStatus.ALREADY_PURCHASED -> ALREADY_PURCHASED
                PurchaseResponse.RequestStatus.NOT_SUPPORTED -> NOT_SUPPORTED

                // Callers must rule out SUCCESSFUL first, because passing a successful response
                // throws IllegalArgumentException instead of yielding a value.
                PurchaseResponse.RequestStatus.SUCCESSFUL -> {
                    throw IllegalArgumentException("Illegal PurchaseResponse.RequestStatus: ${purchaseResponse.requestStatus}")
                }
                
                // The SDK status comes from Java and may be null, so that case is handled here and
                // reported as FAILED rather than throwing.
                null -> {
                    Timber.e("Nullable PurchaseResponse.RequestStatus")
                    FAILED
                }
            }
        }

        /**
         * The when has no else branch, so FAILED, NOT_SUPPORTED and SUCCESSFUL are all the
         * statuses this response type has, and this converter never returns INVALID_SKU or
         * ALREADY_PURCHASED; the purchase updates converter below works the same way.
         */
        fun fromProductDataResponse(productDataResponse: ProductDataResponse): AmazonErrorResponseStatus {
            return when (productDataResponse.requestStatus) {
                ProductDataResponse.RequestStatus.FAILED -> FAILED
                ProductDataResponse.RequestStatus.NOT_SUPPORTED -> NOT_SUPPORTED

                ProductDataResponse.RequestStatus.SUCCESSFUL -> {
                    throw IllegalArgumentException("Illegal ProductDataResponse.RequestStatus: ${productDataResponse.requestStatus}")
                }

                null -> {
                    Timber.e("Nullable ProductDataResponse.RequestStatus.")
                    FAILED
                }
            }
        }

        fun fromPurchaseUpdatesResponse(purchaseUpdatesResponse: PurchaseUpdatesResponse): AmazonErrorResponseStatus {
            return when (purchaseUpdatesResponse.requestStatus) {
                PurchaseUpdatesResponse.RequestStatus.FAILED -> FAILED
                PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED -> NOT_SUPPORTED

                PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> {
                    throw IllegalArgumentException("Illegal PurchaseUpdatesResponse.RequestStatus: ${purchaseUpdatesResponse.requestStatus}")
                }

                null -> {
                    Timber.e("Nullable PurchaseUpdatesResponse.RequestStatus.")
                    FAILED
                }
            }
        }
    }
}
