/*
 * Gives the Amazon Appstore subscription management page as a fixed address.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

import android.content.Context
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClientSettings

class AmazonStoreClientSettings : StoreClientSettings {

    /**
     * Returns the same page for any context and any subscriptionId, including null, because
     * neither argument is read.
     */
    override fun getManageSubscriptionUrl(context: Context, subscriptionId: String?): String {
        return "https://www.amazon.com/gp/mas/your-account/myapps/yoursubscriptions/"
    }
}
