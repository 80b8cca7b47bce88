/*
 * Picks the settings implementation for the device's store, which builds the URL a user opens to
 * manage a subscription.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient

import android.content.Context

import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon.AmazonStoreClientSettings
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play.PlayStoreClientSettings

interface StoreClientSettings {

    fun getManageSubscriptionUrl(context: Context, subscriptionId: String?): String

    companion object Factory {
        fun create(): StoreClientSettings {
            // A store type other than Google Play or Amazon Appstore makes error() throw
            // IllegalStateException, so create() never returns null.
            return when(StoreType.fromDeviceSetup()) {
                StoreType.GOOGLE_PLAY -> PlayStoreClientSettings()
                StoreType.AMAZON_APPSTORE -> AmazonStoreClientSettings()
                else -> error("Device cannot support different store than Amazon or Google Play")
            }
        }
    }
}
