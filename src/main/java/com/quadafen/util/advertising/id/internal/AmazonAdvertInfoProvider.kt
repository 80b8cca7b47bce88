/*
 * Reads the advertising id and the limit-tracking opt-out from Android secure settings.
 */
package com.quadafen.util.advertising.id.internal

import android.content.Context
import android.provider.Settings
import com.quadafen.util.advertising.id.AdvertInfoProvider

internal class AmazonAdvertInfoProvider(private val context: Context) : AdvertInfoProvider {

    /**
     * getInt without a default throws SettingNotFoundException when the key is absent, and any
     * nonzero value counts as limited.
     */
    override val limitAdTracking: Boolean
        get() = Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking") != 0

    override val advertId: String
        get() = Settings.Secure.getString(context.contentResolver, "advertising_id")
}
