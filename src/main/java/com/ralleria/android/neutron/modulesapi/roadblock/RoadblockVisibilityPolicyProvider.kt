/*
 * Returns the current roadblock visibility policy synchronously, with no Rx wrapper.
 */
package com.ralleria.android.neutron.modulesapi.roadblock

import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy

interface RoadblockVisibilityPolicyProvider {
    fun getPolicy(): RoadblockVisibilityPolicy
}
