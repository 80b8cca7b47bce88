/*
 * Declares the outcomes of restoring store subscriptions.
 */
package com.ralleria.android.auth.inapppurchase.api.model

import com.ralleria.android.auth.api.subscription.model.BoughtSubscriptionsDetails

/**
 * Errors come back as the Error case and not as an OperationResult, so callers handle three cases.
 */
sealed class SubscriptionsRestorationResult {

    /**
     * The server registered the store's subscriptions.
     */
    data class Success(val data: BoughtSubscriptionsDetails) : SubscriptionsRestorationResult()

    /**
     * The store or the server failed, as described by errorModel.
     */
    data class Error(val errorModel: InAppPurchaseErrorModel) : SubscriptionsRestorationResult()

    /**
     * The store holds no subscription for this user.
     */
    object NothingRestored : SubscriptionsRestorationResult()
}
