/*
 * Holds which policy types get cached and the caching strategy to apply to them.
 */
package com.sybenia.android.neutron.modulesapi.legal

import com.quadafen.playplex.domain.model.PolicyType

data class CachePolicyConfig(
    val policyTypesToCache: List<PolicyType>,
    val getPolicyCacheStrategy: CachingPolicyStrategy
)
