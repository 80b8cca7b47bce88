/*
 * Sealed base for store receipts, each holding purchases identified by a product id.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.repository

sealed class PurchaseReceipt {
    abstract val purchases: List<PurchaseEntity>
    abstract class PurchaseEntity {
        abstract val productId: String
    }
}
