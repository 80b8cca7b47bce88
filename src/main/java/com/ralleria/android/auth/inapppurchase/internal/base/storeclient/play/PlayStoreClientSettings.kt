/*
 * Builds a link into the Play subscriptions page. It is the bare page when no subscription id is
 * given; otherwise sku and package query parameters make the page open that subscription.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import android.content.Context
import android.net.Uri
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClientSettings

/**
 * Google Play's subscriptions page, opened at the given subscription of this app when there is one.
 */
class PlayStoreClientSettings : StoreClientSettings {

    override fun getManageSubscriptionUrl(context: Context, subscriptionId: String?): String {
        val builder = Uri.parse(MANAGE_SUBSCRIPTIONS_URL).buildUpon()
        // Both parameters are added together. For id "monthly" in app "com.example.app" the result
        // ends in subscriptions?sku=monthly&package=com.example.app, and Uri.Builder
        // percent-encodes the values.
        if (subscriptionId != null) {
            builder.appendQueryParameter("sku", subscriptionId)
                .appendQueryParameter("package", context.packageName)
        }
        return builder.build().toString()
    }

    private companion object {
        const val MANAGE_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"
    }
}
