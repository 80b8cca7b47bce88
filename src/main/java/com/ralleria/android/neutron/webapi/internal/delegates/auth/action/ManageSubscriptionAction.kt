/*
 * Opens the subscription management page for one subscription id by handing a UI component, built
 * once from the injected activity, to the offline in-app purchase operations.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import android.app.Activity
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import javax.inject.Inject

@WebApiScope
class ManageSubscriptionAction @Inject constructor(
    private val inAppPurchaseOfflineOperations: InAppPurchaseOfflineOperations,
    activity: Activity
) {
    /**
     * Created at construction, so every execute call reuses this component and the activity it
     * wraps.
     */
    private val uiComponent = AndroidUiComponent.Factory.create(activity)

    fun execute(subscriptionId: String) {
        inAppPurchaseOfflineOperations.openSubscriptionManagePage(uiComponent, subscriptionId)
    }
}
