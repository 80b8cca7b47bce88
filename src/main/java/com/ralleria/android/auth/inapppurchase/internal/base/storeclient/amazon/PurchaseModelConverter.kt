/*
 * Converts Amazon purchase responses and receipts into the app's receipt and exception models. A
 * single purchase response yields a receipt list of one entry, while a purchase-updates response
 * maps every receipt it carries. Both attach the response's user id. A failed purchase response
 * becomes a PurchaseException carrying the mapped Amazon status.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.Receipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.AmazonPurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException

internal fun Receipt.toAmazonPurchaseEntity() =
    AmazonPurchaseReceipt.AmazonPurchaseEntity(sku, receiptId)

internal fun PurchaseResponse.toPurchaseReceipt(): PurchaseReceipt =
    (receipt.toAmazonPurchaseEntity())
        .let { listOf(it) }
        .let { AmazonPurchaseReceipt(it, userData.userId) }

internal fun PurchaseResponse.toPurchaseException() =
    PurchaseException(AmazonErrorResponseStatus.fromPurchaseResponse(this))

internal fun PurchaseUpdatesResponse.toPurchaseReceipt(): PurchaseReceipt {
    // A response with no receipts still produces a receipt object, holding an empty list.
    return receipts.map { it.toAmazonPurchaseEntity() }
        .let { AmazonPurchaseReceipt(it, userData.userId) }
}
