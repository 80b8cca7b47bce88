/*
 * Loads one policy from the cached repository, using the cache strategy taken from the config.
 */
package com.sybenia.android.neutron.legal.usecase

import com.sybenia.android.neutron.legal.repository.CachedPolicyRepository
import com.sybenia.android.neutron.modulesapi.legal.CachePolicyConfig
import com.sybenia.android.neutron.modulesapi.legal.GetPolicyUseCase
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import io.reactivex.Single
import javax.inject.Inject

class GetPolicyUseCaseImpl @Inject constructor(private val repository: CachedPolicyRepository,
                                               private val cachePolicyConfig: CachePolicyConfig) : GetPolicyUseCase {
    /**
     * Unlike CachePolicyUseCase, which always passes REFRESH_CACHE, this uses whatever
     * getPolicyCacheStrategy supplies.
     */
    override fun execute(type: PolicyType): Single<Policy> = repository.getPolicy(type, cachePolicyConfig.getPolicyCacheStrategy)
}
