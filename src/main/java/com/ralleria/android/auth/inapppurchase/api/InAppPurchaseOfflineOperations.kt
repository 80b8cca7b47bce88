package com.ralleria.android.auth.inapppurchase.api

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent

/**
 * In-app purchase operations that need no store connection.
 */
interface InAppPurchaseOfflineOperations {

    /**
     * Opens the store's page for managing subscriptions, at the given one if the store allows.
     */
    fun openSubscriptionManagePage(androidUiComponent: AndroidUiComponent, subscriptionId: String? = null)
}
