package com.ralleria.android.auth.inapppurchase.api.model

import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon.AmazonErrorResponseStatus
import timber.log.Timber

enum class StoreErrorCode(
    private val googleResponse: Int,
    private val amazonErrorResponseStatus: AmazonErrorResponseStatus?,
    /**
     * Store-independent readable name of the error code.
     */
    val errorName: String
) {
    FEATURE_NOT_SUPPORTED(-2, AmazonErrorResponseStatus.NOT_SUPPORTED, "FeatureNotSupported"),
    SERVICE_DISCONNECTED(-1, null, "ServiceDisconnected"),
    USER_CANCELED(1, null, "UserCanceled"),
    SERVICE_UNAVAILABLE(2, null, "ServiceUnavailable"),
    BILLING_UNAVAILABLE(3, null, "BillingUnavailable"),
    ITEM_UNAVAILABLE(4, AmazonErrorResponseStatus.INVALID_SKU, "ItemUnavailable"),
    DEVELOPER_ERROR(5, null, "DeveloperError"),
    ERROR(6, AmazonErrorResponseStatus.FAILED, "FatalError"),
    ITEM_ALREADY_OWNED(7, AmazonErrorResponseStatus.ALREADY_PURCHASED, "ItemAlreadyOwned"),
    /**
     * Google codes must stay unique, and so must non-null Amazon statuses. associateBy keeps the
     * last entry for a duplicate key, which silently hides the earlier one.
     */
    ITEM_NOT_OWNED(8, null, "ItemNotOwned");

    companion object {
        // create fast access maps with code id as a keys
        private val googleResponseToErrorCode = values().associateBy { it.googleResponse }
        /**
         * Only entries with an Amazon status are indexed. Any other status maps to ERROR through
         * the fallback.
         */
        private val amazonResponseToErrorCode =
            values().filter { it.amazonErrorResponseStatus != null }
                .associateBy { it.amazonErrorResponseStatus!! }

        /**
         * Get a [StoreErrorCode] object from the suite from google's billing library error code defined
         * in [BillingClient.BillingResponseCode]
         */
        fun fromGooglePlayResponse(googleResponse: Int): StoreErrorCode =
            googleResponseToErrorCode[googleResponse] ?: getFallbackError(googleResponse)

        /**
         * Get a [StoreErrorCode] object from the suite from amazon's error code defined
         * in [AmazonErrorResponseStatus]
         */
        fun fromAmazonResponseStatus(amazonErrorResponseStatus: AmazonErrorResponseStatus): StoreErrorCode =
            amazonResponseToErrorCode[amazonErrorResponseStatus] ?: getFallbackError(amazonErrorResponseStatus)

        /**
         * Logs an unknown response code and falls back to [ERROR]
         */
        private fun getFallbackError(googleResponse: Int): StoreErrorCode {
            // The unknown value is logged rather than thrown, so callers always receive a usable
            // code.
            Timber.e("$googleResponse not present in StoreErrorCode enum")
            return ERROR
        }

        /**
         * Logs an unknown response status and falls back to [ERROR]
         */
        private fun getFallbackError(amazonErrorResponseStatus: AmazonErrorResponseStatus): StoreErrorCode {
            Timber.e("${amazonErrorResponseStatus.name} not present in StoreErrorCode enum")
            return ERROR
        }
    }
}
