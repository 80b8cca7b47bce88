/*
 * Google Play form of a purchase receipt, where each purchase wraps a store entity (product id,
 * token, signature, signed data) with acknowledgement and state fields that default to true and 1.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.repository

internal data class GooglePlayPurchaseReceipt(
        override val purchases: List<GooglePlayPurchaseWithStatusEntity>) : PurchaseReceipt() {

    internal data class GooglePlayPurchaseEntity(
            override val productId: String,
            val purchaseToken: String,
            val signature: String,
            val signedData: String) : PurchaseEntity()

    internal data class GooglePlayPurchaseWithStatusEntity(
            val purchaseEntity: GooglePlayPurchaseEntity,
            val acknowledged: Boolean = true,
            val purchaseState: Int = 1) : PurchaseReceipt.PurchaseEntity() {
        /**
         * Forwards to the wrapped entity, so code that sees only PurchaseEntity still reads the
         * store's product id.
         */
        override val productId: String
            get() = purchaseEntity.productId
    }

}
