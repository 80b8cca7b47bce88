/*
 * Opens the store's subscription management page by building a VIEW intent whose URI comes from
 * StoreClientSettings, then handing it to the UI component to launch.
 */
package com.ralleria.android.auth.inapppurchase.internal.manage

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClientSettings

class ManageSubscriptionsNavigator(private val storeClientSettings: StoreClientSettings) {

    fun openSubscriptionManagePage(androidUiComponent: AndroidUiComponent, subscriptionId: String?) {
        androidUiComponent.launchActivity(
            createManageSubscriptionIntent(
                androidUiComponent.context,
                subscriptionId
            )
        )
    }

    private fun createManageSubscriptionIntent(context: Context, subscriptionId: String?) = Intent(Intent.ACTION_VIEW).apply {
        // The URL is built from the component's context and the optional subscription id, and a
        // null id is passed through unchanged to the settings.
        data = Uri.parse(storeClientSettings.getManageSubscriptionUrl(context, subscriptionId))
    }
}
