/*
 * Makes every cancellation result equal to every other one.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient

/**
 * The user left the purchase screen without buying.
 */
class PurchaseCancelResult : PurchaseResult() {

    /**
     * Any two instances are equal.
     */
    override fun equals(other: Any?): Boolean = other is PurchaseCancelResult

    /**
     * Hashing the class keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = javaClass.hashCode()
}
