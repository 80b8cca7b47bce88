/*
 * Wraps a PurchaseException as the failing outcome of PurchaseResult.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient

data class PurchaseErrorResult(val exception: PurchaseException) : PurchaseResult() {
}
