/*
 * Request body for the Google Play endpoint, holding the purchase entities as a single list field.
 */
package com.ralleria.android.auth.inapppurchase.internal.register.repository

import com.ralleria.android.auth.inapppurchase.internal.base.repository.GooglePlayPurchaseReceipt

internal data class GooglePlayPurchasesReceiptInfo(val purchases: List<GooglePlayPurchaseReceipt.GooglePlayPurchaseEntity>)
