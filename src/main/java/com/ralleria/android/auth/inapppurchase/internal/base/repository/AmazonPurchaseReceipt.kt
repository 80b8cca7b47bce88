/*
 * Amazon form of a purchase receipt: a user id plus purchases, each with a product id and a
 * receipt id.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.repository

internal data class AmazonPurchaseReceipt(
        override val purchases: List<AmazonPurchaseEntity>,
        val userId: String) : PurchaseReceipt() {

    internal data class AmazonPurchaseEntity(
            override val productId: String,
            val receiptId: String) : PurchaseEntity()
}
