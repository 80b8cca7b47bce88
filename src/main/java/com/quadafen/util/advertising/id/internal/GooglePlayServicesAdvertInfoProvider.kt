/*
 * Reads the advertising id and the limit-tracking flag through the Google Play services
 * AdvertisingIdClient.
 */
package com.quadafen.util.advertising.id.internal

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.quadafen.util.advertising.id.AdvertInfoProvider

internal class GooglePlayServicesAdvertInfoProvider(private val context: Context) : AdvertInfoProvider {

    // This method has to be called on the background thread!
    override val limitAdTracking: Boolean
        get() {
            // getAdvertisingIdInfo blocks and can throw when Play services is unavailable. Each
            // property read makes its own call, so reading both properties fetches the info twice.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            return adInfo.isLimitAdTrackingEnabled
        }

    override val advertId: String
        get() {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            return adInfo.id
        }
}
