/*
 * Contract to fetch one policy by its type as a single asynchronous result.
 */
package com.sybenia.android.neutron.modulesapi.legal

import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import io.reactivex.Single

interface GetPolicyUseCase {
    fun execute(type: PolicyType): Single<Policy>
}
