package com.ralleria.android.auth.inapppurchase.internal.base.storeclient

/**
 * What the store reported for a purchase: [PurchaseSuccessResult], [PurchaseCancelResult] or
 * [PurchaseErrorResult].
 */
sealed class PurchaseResult
