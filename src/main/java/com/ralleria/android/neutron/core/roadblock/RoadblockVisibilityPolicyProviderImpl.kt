/*
 * Supplies the roadblock visibility policy. It prefers the value from the app configuration and
 * falls back to the auth config's default policy when that value is null.
 */
package com.ralleria.android.neutron.core.roadblock

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockVisibilityPolicyProvider
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy

import javax.inject.Inject

/**
 * Nothing is cached here, so each getPolicy call reads both injected sources again.
 */
class RoadblockVisibilityPolicyProviderImpl @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val authConfig: AuthConfig
) : RoadblockVisibilityPolicyProvider {

    override fun getPolicy(): RoadblockVisibilityPolicy =
        appConfiguration.roadblockVisibilityPolicy
            ?: authConfig.roadblockConfig.defaultPolicy
}
