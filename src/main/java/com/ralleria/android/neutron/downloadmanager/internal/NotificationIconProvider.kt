/*
 * Picks the group notification icon from the platform version. Below Android N (API 24) it uses
 * the regular icon, and from N on it uses the white variant.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import android.os.Build
import com.ralleria.android.neutron.downloadmanager.integrationapi.DownloadManagerConfig
import javax.inject.Inject

class NotificationIconProvider @Inject constructor(
    downloadManagerConfig: DownloadManagerConfig
) {
    /**
     * The value is computed once at construction and stays fixed for the instance's lifetime.
     */
    val notificationIcon: Int = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        downloadManagerConfig.groupNotificationIcon
    } else {
        downloadManagerConfig.whiteGroupNotificationIcon
    }
}
