/*
 * Works out whether the auth roadblock account flow is on, and lets a developer override turn it
 * on in debug builds.
 */
package com.ralleria.android.neutron.auth.usecase.config

import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider
import javax.inject.Inject

class AuthRoadblockConfigValueProvider @Inject constructor(
    private val neutronDevSettings: AuthRoadblockOverrider,
    private val config: AuthRoadblockConfig,
    private val appLocalConfig: AppLocalConfig
) {
    /**
     * Recomputed on each read. Either source being true enables the flow, so the override can turn
     * it on but never off.
     */
    val accountFlowEnabled: Boolean
        get() = overrideWithDevConfig() || config.accountFlowEnabled

    private fun overrideWithDevConfig(): Boolean {
        return appLocalConfig.isDebug() && neutronDevSettings.enableAuthRoadblockAccountFlow
    }
}
