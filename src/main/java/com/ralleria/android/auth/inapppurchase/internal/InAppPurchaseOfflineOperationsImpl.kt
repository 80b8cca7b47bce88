/*
 * Forwards each request to open the subscription management page to a
 * ManageSubscriptionsNavigator, passing the UI component and the optional subscription id through
 * unchanged; it keeps no state of its own.
 */
package com.ralleria.android.auth.inapppurchase.internal

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.auth.inapppurchase.internal.manage.ManageSubscriptionsNavigator

internal class InAppPurchaseOfflineOperationsImpl(private val manageSubscriptionsNavigator: ManageSubscriptionsNavigator) :
    InAppPurchaseOfflineOperations {

    override fun openSubscriptionManagePage(
        androidUiComponent: AndroidUiComponent,
        subscriptionId: String?
    ) {
        manageSubscriptionsNavigator.openSubscriptionManagePage(androidUiComponent, subscriptionId)

    }

}
