/*
 * Holds Helpshift setup values, including one integer screen orientation per device type.
 */
package com.ralleria.android.neutron.modulesapi.helpshift

import com.sybenia.shared.android.device.type.DeviceType

data class HelpshiftConfig(
    val apiKey: String,
    val domainName: String,
    val appId: String,
    val isInAppNotificationsEnabled: Boolean,
    val screenOrientationMap: Map<DeviceType, Int>
)
