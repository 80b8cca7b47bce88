/*
 * Converts Play billing purchases into the app's receipt model, one entity per purchase in the
 * same order. Each entity keeps the token, the signature, the raw JSON as signed data, the
 * acknowledgement flag and the purchase state.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import com.android.billingclient.api.Purchase
import com.ralleria.android.auth.inapppurchase.internal.base.repository.GooglePlayPurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.GooglePlayPurchaseReceipt.GooglePlayPurchaseEntity
import com.ralleria.android.auth.inapppurchase.internal.base.repository.GooglePlayPurchaseReceipt.GooglePlayPurchaseWithStatusEntity

internal fun List<Purchase>.toPurchaseReceipt(): GooglePlayPurchaseReceipt {
    return GooglePlayPurchaseReceipt(
        purchases = map { purchase -> purchase.toGooglePlayPurchaseEntity() }
    )
}

/**
 * Only the first SKU becomes the product id; a purchase whose SKU list is empty makes first()
 * throw NoSuchElementException.
 */
private fun Purchase.toGooglePlayPurchaseEntity(): GooglePlayPurchaseWithStatusEntity {
    return GooglePlayPurchaseWithStatusEntity(
        purchaseEntity = GooglePlayPurchaseEntity(
            productId = skus.first(),
            purchaseToken = purchaseToken,
            signature = signature,
            signedData = originalJson
        ),
        acknowledged = isAcknowledged,
        purchaseState = purchaseState
    )
}
