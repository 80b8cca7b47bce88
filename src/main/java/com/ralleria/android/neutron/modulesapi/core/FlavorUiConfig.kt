/*
 * Bundles per-flavor UI settings: the status bar setup, an orientation value for each device type,
 * and optional third-party activity delegates, null when none are given.
 */
package com.ralleria.android.neutron.modulesapi.core

import com.sybenia.shared.android.device.type.DeviceType
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurableDelegate
import com.ralleria.android.neutron.modulesapi.core.ui.SystemStatusBarConfig

data class FlavorUiConfig(
    val systemStatusBarConfig: SystemStatusBarConfig,
    val screenOrientationMap: Map<DeviceType, Int>,
    val thirdPartyActivityDelegates: List<FlavorUiConfigurableDelegate>? = null
)
