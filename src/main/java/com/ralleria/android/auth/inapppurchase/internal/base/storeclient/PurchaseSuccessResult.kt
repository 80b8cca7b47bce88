/*
 * Successful outcome of PurchaseResult, carrying the PurchaseReceipt of the purchases.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient

import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt

data class PurchaseSuccessResult(val purchases: PurchaseReceipt) : PurchaseResult() {
}
