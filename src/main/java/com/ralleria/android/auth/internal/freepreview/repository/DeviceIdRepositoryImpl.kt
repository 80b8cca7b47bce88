/*
 * Supplies the Android secure-settings `ANDROID_ID` as the device identifier.
 */
package com.ralleria.android.auth.internal.freepreview.repository

import android.content.Context
import android.provider.Settings

internal class DeviceIdRepositoryImpl(
    private val applicationContext: Context
) : DeviceIdRepository {

    /**
     * Lazy, so the lookup runs once on first access and the value is then cached for this
     * instance.
     */
    override val deviceId: String by lazy {
        Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
