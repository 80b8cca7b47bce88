/*
 * Request body pairing a user id with a list of receipt ids.
 */
package com.ralleria.android.auth.inapppurchase.internal.register.repository

internal data class AmazonPurchasesReceiptInfo(
    val userId: String,
    val receiptIds: List<String>
)
