/*
 * Gathers the roadblock's default visibility policy and type, with five on/off flags for its flows
 * and layout, into one data class compared by value.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase

import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy

data class AuthRoadblockConfig(
    val defaultPolicy: RoadblockVisibilityPolicy,
    val roadblockType: RoadblockType,
    val accountFlowEnabled: Boolean,
    val brandLogoVisible: Boolean,
    val isRespectingOrientationConfig: Boolean,
    val singleLineTitle: Boolean,
    val ageGateEnabled: Boolean
)
