/*
 * Forces a cache refresh for each policy type listed in the config and reports completion as one
 * success value. Each refresh goes to the repository with REFRESH_CACHE. Any policies that come
 * back are discarded.
 */
package com.sybenia.android.neutron.legal.usecase

import com.sybenia.android.neutron.legal.repository.CachedPolicyRepository
import com.sybenia.android.neutron.modulesapi.legal.CachePolicyConfig
import com.sybenia.android.neutron.modulesapi.legal.CachingPolicyStrategy
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import javax.inject.Inject

class CachePolicyUseCase @Inject constructor(private val cachedPolicyRepository: CachedPolicyRepository,
                                             private val cachePolicyConfig: CachePolicyConfig) {

    // Refresh failures are swallowed, so the result is always a success once all requests finish.
    fun execute(): Single<OperationResult<Unit, GenericError>> {
        // mergeDelayError subscribes to every request and lets all of them finish even if one
        // fails, then emits a single error at the end. An empty type list completes at once and
        // still yields success.
        return Single.mergeDelayError(cachePolicyConfig.policyTypesToCache.map {
            cachedPolicyRepository.getPolicy(it, CachingPolicyStrategy.REFRESH_CACHE)
        })
                .onErrorReturn { Policy.NONE }
                .ignoreElements()
                .toSingleDefault(Unit.toOperationSuccess())
    }

}
