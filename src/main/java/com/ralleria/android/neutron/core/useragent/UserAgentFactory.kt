package com.ralleria.android.neutron.core.useragent

import com.sybenia.shared.android.device.HardwareConfig
import com.sybenia.shared.android.device.type.DeviceType
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.core.FlavorConfig
import javax.inject.Inject

/**
 *  Clients provide a user-agent with every HTTP request.
 *  The user-agent should conform to the following template strings:
 *
 *  Mobile: ${AppName}/${AppVersion}-${AppBuildVersion} (${PackageName}; Android ${OSVersion}; ${DeviceManufacturer} ${DeviceModel})
 *
 *  TV: ${AppName}/${AppVersion}-${AppBuildVersion} (${PackageName}; AFTV ${OSVersion}; ${DeviceManufacturer} ${DeviceModel})
 */
class UserAgentFactory @Inject constructor(
    private val appLocalConfig: AppLocalConfig,
    private val hardwareConfig: HardwareConfig,
    private val flavorConfig: FlavorConfig,
    deviceTypeResolver: DeviceTypeResolver
) {
    private companion object {
        const val ANDROID_PLATFORM = "Android"
        const val ANDROID_TV_PLATFORM = "AFTV"
    }

    /**
     * Resolved once at construction. The when must cover every DeviceType, so a new device type
     * must be mapped here before this compiles.
     */
    private val platform = when (deviceTypeResolver.deviceType) {
        DeviceType.PHONE, DeviceType.TABLET -> ANDROID_PLATFORM
        DeviceType.TV -> ANDROID_TV_PLATFORM
    }

    /**
     * Example: "Brand/1.2.0-120 (com.example.app; Android 11; Maker Model)". Values are inserted
     * as is, with no escaping of spaces or parentheses.
     */
    fun create(): UserAgent {
        return UserAgent(with(appLocalConfig) {
            "${flavorConfig.brand}/${getAppVersionName()}-${getAppVersionCode()} (${getApplicationId()}; ${platform} ${hardwareConfig.osVersion}; ${hardwareConfig.deviceManufacturer} ${hardwareConfig.deviceModel})"
        })
    }
}
