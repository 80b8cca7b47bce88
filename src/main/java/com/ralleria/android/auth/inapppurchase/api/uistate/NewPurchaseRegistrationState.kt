/*
 * Declares the states emitted while a new purchase is registered.
 */
package com.ralleria.android.auth.inapppurchase.api.uistate

import com.ralleria.android.auth.api.subscription.model.BoughtSubscriptionsDetails
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel

/**
 * Where registering a new store purchase with the auth server stands.
 */
sealed class NewPurchaseRegistrationState {

    /**
     * Registration has started but has not yet finished.
     */
    object InProgress : NewPurchaseRegistrationState()

    /**
     * The server registered the purchase; data describes the bought subscriptions.
     */
    data class Success(val data: BoughtSubscriptionsDetails) : NewPurchaseRegistrationState()

    /**
     * The store or the server failed.
     */
    data class Error(val errorModel: InAppPurchaseErrorModel) : NewPurchaseRegistrationState()

    /**
     * The user left the store's purchase screen without buying.
     */
    object Cancelled : NewPurchaseRegistrationState()
}
